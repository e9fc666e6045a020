package com.example.ldb.my.teachertask.bean;

import java.util.List;

/** Reply of CourseService.getClassOfTeacher; select is a client-only flag. */
public class ClassOfTeacherBean {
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
        private int classId;
        private String name;
        private boolean select;

        public int getClassId() {
            return classId;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
