package com.example.ldb.study.bean;

import java.util.List;

/** Reply of CourseService.getConmentList: the comments of a news item. */
public class InformationConmentBean {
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
