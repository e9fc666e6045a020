package com.example.ldb.home.bean;

import java.util.List;

/** Reply of CourseService.getSpecial: the special activities. */
public class GetSpecialBean {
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
        private int id;
        private String title;
        private String cover;
        private String summary;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getSummary() {
            return summary;
        }
    }
}
