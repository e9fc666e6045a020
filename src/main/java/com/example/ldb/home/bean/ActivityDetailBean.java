/*
 * Holds the reply of getActivityDetail, which getTaskDetail also returns: BaseBean's code and msg
 * plus one DataBean. The private fields have no setters and are filled from the reply.
 */
package com.example.ldb.home.bean;

import com.example.ldb.bean.BaseBean;

/** Reply of CourseService.getActivityDetail. */
public class ActivityDetailBean extends BaseBean {
    /**
     * Stays null if the reply carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only getters, so the values come from parsing. The two counts are ints and stay 0 if
     * missing, and the times are kept as the server's strings without parsing.
     */
    public static class DataBean {
        private String cover;
        private String title;
        private int visitorsNum;
        private int signUpNum;
        private String activityAddress;
        private String startTime;
        private String endTime;
        private String introduction;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public int getVisitorsNum() {
            return visitorsNum;
        }

        public int getSignUpNum() {
            return signUpNum;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
