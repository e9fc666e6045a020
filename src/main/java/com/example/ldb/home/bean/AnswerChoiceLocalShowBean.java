package com.example.ldb.home.bean;

/**
 * One option of a question in review: label, content, 1 when the user's answer is right or 2 when wrong, the user's
 * answer, the right answer and the question type ("0" single, "1" multiple).
 */
public class AnswerChoiceLocalShowBean extends AnswerChoiceLocalBean {
    private String myAnaser;
    private String answer;
    private String typeId;

    public AnswerChoiceLocalShowBean(String option, String content, int answerType, String myAnaser, String answer, String typeId) {
        super(option, content, answerType);
        this.myAnaser = myAnaser;
        this.answer = answer;
        this.typeId = typeId;
    }

    public String getMyAnaser() {
        return myAnaser;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTypeId() {
        return typeId;
    }
}
