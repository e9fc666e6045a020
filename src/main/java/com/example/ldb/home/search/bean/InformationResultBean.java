package com.example.ldb.home.search.bean;

import com.example.ldb.study.bean.LaoDongResponseBean;

/** Reply of CourseService.seachInformation: news found; its DataBean is LaoDongResponseBean.DataBean (no own DataBean). */
public class InformationResultBean extends LaoDongResponseBean {
}
