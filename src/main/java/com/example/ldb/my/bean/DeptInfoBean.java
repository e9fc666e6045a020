package com.example.ldb.my.bean;

import java.util.List;

/** Reply of CourseService.getDeptInfoList: the schools. */
public class DeptInfoBean {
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
        private int deptId;
        private String name;

        public int getDeptId() {
            return deptId;
        }

        public String getName() {
            return name;
        }
    }
}
