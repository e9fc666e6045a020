/*
 * Holds the week or month score reply: the shared BaseBean fields plus a data object carrying one
 * integer, numerical.
 */
package com.example.ldb.my.bean;

import com.example.ldb.bean.BaseBean;

/** Reply of CourseService.getWeekScore / getMonthScore. */
public class ScoreBean extends BaseBean {
    private DataBean data;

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
