package com.example.ldb.home.bean;

import java.util.List;

/** A list of lesson comments (CommentAdapter). */
public class CommentBean {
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
