/*
 * Declares one rank-list row: avatar, username, real name and an integer numerical value. The day,
 * week and month lists all use this same row type, so a change here affects all three.
 */
package com.example.ldb.my.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getDaylistScore / getWeeklistScore / getMonthlistScore: the rank list, best first. */
public class DayScoreListBean extends ListBean<DayScoreListBean.DataBean> {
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
