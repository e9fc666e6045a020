package com.example.ldb.home.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of CourseService.getCourseLessonList: the lessons (a lesson goes in Intents, so Serializable). */
public class VideoClasshourBean {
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

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String auth;
        private int count;
        private String faceUrl;
        private String videoUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuth() {
            return auth;
        }

        public int getCount() {
            return count;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
