package com.example.ldb.bean;

/** The envelope every reply bean shares: code (0 = success) and msg; each reply adds its own data. */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
