package com.example.ldb.my.bean;

/** Reply of CourseService.getTotalScore. */
public class TotalScoreBean {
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
        private int score;

        public int getScore() {
            return score;
        }
    }
}
