/*
 * Models the list reply of the user's comments on circle posts by typing ListBean's list elements
 * as DataBean; each row holds the commenter's fields, the comment text and its time.
 */
package com.example.ldb.my.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getworkCircleComment: the user's comments on circle posts. */
public class WorkCircleComment extends ListBean<WorkCircleComment.DataBean> {
    public static class DataBean {
        private String avatar;
        private String username;
        private String content;
        private String createTime;
        private String realName;
        private String suprealName;
        /**
         * The only numeric field in the row; every other field, createTime included, arrives as a
         * string, and no date parsing happens here.
         */
        private int myzoneId;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRealName() {
            return realName;
        }

        public String getSuprealName() {
            return suprealName;
        }

        public int getMyzoneId() {
            return myzoneId;
        }
    }
}
