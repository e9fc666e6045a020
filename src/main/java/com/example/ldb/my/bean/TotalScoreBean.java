/*
 * Holds the total score reply: the shared BaseBean fields plus a data object whose only value is
 * the integer score.
 */
package com.example.ldb.my.bean;

import com.example.ldb.bean.BaseBean;

/** Reply of CourseService.getTotalScore. */
public class TotalScoreBean extends BaseBean {
    private DataBean data;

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
