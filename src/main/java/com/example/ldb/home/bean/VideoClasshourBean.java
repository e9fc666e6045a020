/*
 * Declares one lesson: id, title, auth, play count, face URL and video URL. LessonDatailActivity
 * shows the title, auth and count, plays videoUrl and sends the id for likes, collections and
 * comments; CourseSearchResultBean reuses this row type.
 */
package com.example.ldb.home.bean;

import com.example.ldb.bean.ListBean;
import java.io.Serializable;

/** Reply of CourseService.getCourseLessonList: the lessons (a lesson goes in Intents, so Serializable). */
public class VideoClasshourBean extends ListBean<VideoClasshourBean.DataBean> {
    /**
     * Serializable because the activity reads a lesson and the whole list from Intent extras; when
     * no lesson is passed, the activity builds one with the default constructor, so its strings
     * are null and its numbers 0.
     */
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
