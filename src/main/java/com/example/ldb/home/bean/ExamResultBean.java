/*
 * Holds one marked exam: its score as a float, the end time and title as text, and integer counts
 * of items and wrong answers plus the answer time. Every member is a getter, with nothing that
 * changes a value.
 */
package com.example.ldb.home.bean;

import com.example.ldb.bean.BaseBean;

/** Reply of CourseService.getUserExamResult: the user's marked exam. */
public class ExamResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A float, so a fractional score such as 87.5 can be held.
         */
        private float userScore;
        private String endTime;
        private String title;
        private int itemCount;
        private int wrongNum;
        private int answerTime;

        public float getUserScore() {
            return userScore;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTitle() {
            return title;
        }

        public int getItemCount() {
            return itemCount;
        }

        public int getWrongNum() {
            return wrongNum;
        }

        public int getAnswerTime() {
            return answerTime;
        }
    }
}
