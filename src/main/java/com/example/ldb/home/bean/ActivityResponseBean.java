package com.example.ldb.home.bean;

import java.util.List;

/** Reply of CourseService.getActivityContent: one page of activities. */
public class ActivityResponseBean {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int id;
            private String cover;
            private String title;
            private String summary;

            public int getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }
        }
    }
}
