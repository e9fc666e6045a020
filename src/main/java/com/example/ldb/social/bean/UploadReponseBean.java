/*
 * Models the upload reply: the BaseBean fields plus a data object holding the stored file's key as
 * one string.
 */
package com.example.ldb.social.bean;

import com.example.ldb.bean.BaseBean;

/** Reply of CourseService.uploadPictures: the stored file's key. */
public class UploadReponseBean extends BaseBean {
    private DataBean data;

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
