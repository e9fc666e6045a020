package com.example.ldb.home.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getLessonComment: the comments of a lesson (its DataBean serves every comment list). */
public class CommentBean extends ListBean<CommentBean.DataBean> {
    public static class DataBean {
        private String userName;
        private String createTime;
        private String body;
        private String avatar;

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBody() {
            return body;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
