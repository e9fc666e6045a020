package com.example.ldb.social.bean;

/** Reply of CourseService.uploadPictures: the stored file's key. */
public class UploadReponseBean {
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
        private String nameKey;

        public String getNameKey() {
            return nameKey;
        }
    }
}
