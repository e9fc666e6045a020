package com.example.ldb.my.bean;

import java.util.List;

/** Reply of CourseService.getInfomationComment. */
public class MyNewsCommentBean {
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
        private String body;
        private String createTime;
        private String title;
        private int informationId;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getBody() {
            return body;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public int getInformationId() {
            return informationId;
        }
    }
}
