/*
 * Extends the shared comment row with a lesson title and lessonId, so each row keeps the user
 * name, time, body and avatar plus the lesson it belongs to.
 */
package com.example.ldb.my.bean;

import com.example.ldb.bean.ListBean;
import com.example.ldb.home.bean.CommentBean;

/** Reply of CourseService.getMyCourseComment. */
public class MyCourseCommentBean extends ListBean<MyCourseCommentBean.DataBean> {
    public static class DataBean extends CommentBean.DataBean {
        private String title;
        private int lessonId;

        public String getTitle() {
            return title;
        }

        public int getLessonId() {
            return lessonId;
        }
    }
}
