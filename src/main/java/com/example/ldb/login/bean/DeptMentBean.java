package com.example.ldb.login.bean;

import java.util.List;

/** Reply of CourseService.getdeptIdBySchool: the departments of a school. */
public class DeptMentBean {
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
        private int departmentId;

        public String getName() {
            return name;
        }

        public int getDepartmentId() {
            return departmentId;
        }
    }
}
