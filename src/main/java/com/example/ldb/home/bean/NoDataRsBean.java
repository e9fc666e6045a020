package com.example.ldb.home.bean;

/** Reply whose data is a flag (true = done / yes). */
public class NoDataRsBean {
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
