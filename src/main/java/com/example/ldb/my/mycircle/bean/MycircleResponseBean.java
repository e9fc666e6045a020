package com.example.ldb.my.mycircle.bean;

import java.util.List;

/** Reply of CourseService.getMyWorkCircle: the user's own circle posts. */
public class MycircleResponseBean {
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
        private int imgorvid;
        private String titlepage;
        private String cover;
        private String content;

        public int getId() {
            return id;
        }

        public int getImgorvid() {
            return imgorvid;
        }

        public String getTitlepage() {
            return titlepage;
        }

        public String getCover() {
            return cover;
        }

        public String getContent() {
            return content;
        }
    }
}
