package com.example.ldb.my.bean;

/** Reply of CourseService.getWeekScore / getMonthScore. */
public class ScoreBean {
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
        private int numerical;

        public int getNumerical() {
            return numerical;
        }
    }
}
