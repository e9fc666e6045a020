package com.example.ldb.social.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getTopForm: the pinned posts. */
public class GetTopZoneBean extends ListBean<WorkCircleBean.DataBean> {
}
