package com.example.ldb.login.bean;

import java.util.List;

/** Reply of CourseService.getClasBydeptId: the classes of a department. */
public class ClassInfoBean {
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
        private String name;
        private int classId;

        public String getName() {
            return name;
        }

        public int getClassId() {
            return classId;
        }
    }
}
