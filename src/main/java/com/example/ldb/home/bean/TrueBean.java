package com.example.ldb.home.bean;

/** Reply of CourseService.getAgainExam: data is a flag. */
public class TrueBean {
    private int code;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
