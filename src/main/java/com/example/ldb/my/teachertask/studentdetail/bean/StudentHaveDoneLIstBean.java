package com.example.ldb.my.teachertask.studentdetail.bean;

import java.util.List;

/** Reply of CourseService.getHaveDoneStudent / getNoHaveDoneStudent; reviewFlag "0" not viewed, "2" viewed. */
public class StudentHaveDoneLIstBean {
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
        private int userId;
        private String realName;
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
