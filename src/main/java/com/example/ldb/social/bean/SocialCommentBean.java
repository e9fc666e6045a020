package com.example.ldb.social.bean;

import com.example.ldb.home.bean.CommentBean;

/** Reply of CourseService.getSocialcomment: the comments of a circle post; its DataBean is CommentBean.DataBean. */
public class SocialCommentBean extends CommentBean {
}
