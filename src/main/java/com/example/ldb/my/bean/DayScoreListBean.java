package com.example.ldb.my.bean;

import java.util.List;

/** Reply of CourseService.getDaylistScore / getWeeklistScore / getMonthlistScore: the rank list, best first. */
public class DayScoreListBean {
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
        private String avatar;
        private String username;
        private String realName;
        private int numerical;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getRealName() {
            return realName;
        }

        public int getNumerical() {
            return numerical;
        }
    }
}
