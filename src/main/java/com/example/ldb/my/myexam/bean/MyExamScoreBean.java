/*
 * Models the exam list reply as ListBean rows, each with the exam and paper ids, the title and
 * time window as text, the user's state and the user's score.
 */
package com.example.ldb.my.myexam.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getExamVoPage: the exams with the user's state and score. */
public class MyExamScoreBean extends ListBean<MyExamScoreBean.DataBean> {
    public static class DataBean {
        private int id;
        private int examPaperId;
        private String title;
        private String startTime;
        private String endTime;
        /**
         * The score screen keeps only rows whose status is 1.
         */
        private int status;
        /**
         * A float, so fractional scores such as 87.5 are kept.
         */
        private float userScore;

        public int getId() {
            return id;
        }

        public int getExamPaperId() {
            return examPaperId;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public float getUserScore() {
            return userScore;
        }
    }
}
