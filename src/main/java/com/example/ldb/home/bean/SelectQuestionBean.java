package com.example.ldb.home.bean;

/**
 * One cell of an answer sheet: question number (1-based), done, selected, and in review right (1) or wrong (2).
 */
public class SelectQuestionBean {
    private boolean isdo;
    private int position;
    private boolean select;
    private int answerStutas;

    public SelectQuestionBean(boolean isdo, int position) {
        this.isdo = isdo;
        this.position = position;
    }

    public boolean isIsdo() {
        return isdo;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getAnswerStutas() {
        return answerStutas;
    }

    public void setAnswerStutas(int answerStutas) {
        this.answerStutas = answerStutas;
    }
}
