package com.example.ldb.study.bean;

import java.util.List;

/** Reply of CourseService.getInforamationDetail: the article's parts; type "text" (HTML), "img" or "vid" (URL in body). */
public class LearnInformationDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String type;
            private String body;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getBody() {
                return body;
            }
        }
    }
}
