/*
 * Pairs an option's fixed label and content with a mutable state; it is the only mutable field,
 * and MultipleChoiceFragment flips it on each tap and then rereads it from every row to build the
 * answer.
 */
package com.example.ldb.home.bean;

/**
 * One option of a question while answering: label, content and state (0 unselected, 1 selected).
 */
public class AnswerChoiceLocalBean {
    private String option;
    private String content;
    private int answerType;

    public AnswerChoiceLocalBean(String option, String content, int answerType) {
        this.option = option;
        this.content = content;
        this.answerType = answerType;
    }

    public String getOption() {
        return option;
    }

    public String getContent() {
        return content;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }
}
