package com.example.ldb.home.bean;

import java.util.List;

/** Reply of CourseService.getHomeIndex: the banner news. */
public class HomeIndexBean {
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
        private String source;
        private String releaseTime;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
