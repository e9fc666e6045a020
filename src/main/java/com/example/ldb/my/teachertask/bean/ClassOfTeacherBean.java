/*
 * Models the teacher's class list reply as ListBean rows of class id and name.
 */
package com.example.ldb.my.teachertask.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getClassOfTeacher; select is a client-only flag. */
public class ClassOfTeacherBean extends ListBean<ClassOfTeacherBean.DataBean> {
    public static class DataBean {
        private int classId;
        private String name;
        /**
         * Unlike the other fields it is mutable, so a list can mark the chosen class in place.
         */
        private boolean select;

        public int getClassId() {
            return classId;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
