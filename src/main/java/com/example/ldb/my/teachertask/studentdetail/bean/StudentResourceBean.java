package com.example.ldb.my.teachertask.studentdetail.bean;

/** Reply of CourseService.getStudentResource: one student's submission. */
public class StudentResourceBean {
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
        private String avatar;
        private String userName;
        private String createTime;
        private int deptId;
        private String body;
        private String cover;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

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
