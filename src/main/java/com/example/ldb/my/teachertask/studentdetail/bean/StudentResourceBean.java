/*
 * Models one student's submission reply: the BaseBean fields plus a single data object with the
 * author's avatar and name, the time, a department id, the text body and a cover.
 */
package com.example.ldb.my.teachertask.studentdetail.bean;

import com.example.ldb.bean.BaseBean;

/** Reply of CourseService.getStudentResource: one student's submission. */
public class StudentResourceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String userName;
        private String createTime;
        private int deptId;
        private String body;
        /**
         * The cover is kept as one string exactly as delivered; no splitting happens here.
         */
        private String cover;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Time as delivered text, not parsed.
         */
        public String getCreateTime() {
            return createTime;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getBody() {
            return body;
        }

        public String getCover() {
            return cover;
        }
    }
}
