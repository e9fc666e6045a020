package com.example.ldb.social.bean;

import java.util.List;

/** Reply of CourseService.getSocialcomment: the comments of a circle post. */
public class SocialCommentBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String userName;
        private String createTime;
        private String body;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBody() {
            return body;
        }
    }
}
