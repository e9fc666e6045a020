package com.example.ldb.social.bean;

/** Reply whose data is a number. */
public class NoDataIntBean {
    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
