package com.example.ldb.my.teachertask.bean;

/** Reply of CourseService.getClassUplaodStateMent: how many took part, handed in, did not. */
public class ClassUploadStatementBean {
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
        private int count;
        private int havedowncount;
        private int havenotdowncount;

        public int getCount() {
            return count;
        }

        public int getHavedowncount() {
            return havedowncount;
        }

        public int getHavenotdowncount() {
            return havenotdowncount;
        }
    }
}
