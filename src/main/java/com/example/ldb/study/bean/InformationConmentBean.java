package com.example.ldb.study.bean;

import com.example.ldb.home.bean.CommentBean;

/** Reply of CourseService.getConmentList: the comments of a news item; its DataBean is CommentBean.DataBean. */
public class InformationConmentBean extends CommentBean {
}
