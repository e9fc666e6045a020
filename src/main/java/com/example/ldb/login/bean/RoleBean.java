package com.example.ldb.login.bean;

/** Reply of CourseService.judgeRole: data is the role, "TEA_NOW" or "STU_NOW". */
public class RoleBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
