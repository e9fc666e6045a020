package com.example.ldb.social.bean;

import com.example.ldb.bean.BaseBean;

/** Reply of CourseService.getSocialcircleDetail: one circle post. */
public class WorkCircleDetailBean extends BaseBean {
    private WorkCircleBean.DataBean data;

    public WorkCircleBean.DataBean getData() {
        return data;
    }
}
