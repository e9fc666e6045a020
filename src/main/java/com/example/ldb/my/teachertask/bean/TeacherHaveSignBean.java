package com.example.ldb.my.teachertask.bean;

import java.util.List;

/** Reply of CourseService.getMyHaveSignTeacher / getHaveDoneTeacher: a teacher's tasks, each with its class name. */
public class TeacherHaveSignBean {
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
        private String className;
        private String cover;
        private String introduction;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getClassName() {
            return className;
        }

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
