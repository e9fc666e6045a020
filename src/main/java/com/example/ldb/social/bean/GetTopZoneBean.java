package com.example.ldb.social.bean;

import java.util.List;

/** Reply of CourseService.getTopForm: the pinned posts. */
public class GetTopZoneBean {
    private int code;
    private String msg;
    private List<WorkCircleBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<WorkCircleBean.DataBean> getData() {
        return data;
    }
}
