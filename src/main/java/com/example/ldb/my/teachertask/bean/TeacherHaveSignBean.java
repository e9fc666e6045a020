/*
 * Models the teacher's task list replies as ListBean rows; one row type serves both calls, so each
 * row carries id, title, cover, introduction and the class the task was set for.
 */
package com.example.ldb.my.teachertask.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getMyHaveSignTeacher / getHaveDoneTeacher: a teacher's tasks, each with its class name. */
public class TeacherHaveSignBean extends ListBean<TeacherHaveSignBean.DataBean> {
    public static class DataBean {
        private int id;
        private String title;
        /**
         * Name of the task's class, given as text rather than an id.
         */
        private String className;
        private String cover;
        private String introduction;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getClassName() {
            return className;
        }

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
