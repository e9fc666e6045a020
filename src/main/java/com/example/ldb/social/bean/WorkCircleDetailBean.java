package com.example.ldb.social.bean;

/** Reply of CourseService.getSocialcircleDetail: one circle post. */
public class WorkCircleDetailBean {
    private int code;
    private String msg;
    private WorkCircleBean.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public WorkCircleBean.DataBean getData() {
        return data;
    }
}
