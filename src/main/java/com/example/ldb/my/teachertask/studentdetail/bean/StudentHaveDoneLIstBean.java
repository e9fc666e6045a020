/*
 * Models the per-task student lists as ListBean rows of user id, real name and review flag.
 */
package com.example.ldb.my.teachertask.studentdetail.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getHaveDoneStudent / getNoHaveDoneStudent; reviewFlag "0" not viewed, "2" viewed. */
public class StudentHaveDoneLIstBean extends ListBean<StudentHaveDoneLIstBean.DataBean> {
    public static class DataBean {
        private int userId;
        private String realName;
        /**
         * A string, not a number, so compare it with "0" or "2" rather than parsing it.
         */
        private String reviewFlag;

        public int getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public String getReviewFlag() {
            return reviewFlag;
        }
    }
}
