/*
 * Declares one class row: a display name and a numeric classId, read-only; the list reply holds
 * one such row per class.
 */
package com.example.ldb.login.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getClasBydeptId: the classes of a department. */
public class ClassInfoBean extends ListBean<ClassInfoBean.DataBean> {
    public static class DataBean {
        private String name;
        private int classId;

        public String getName() {
            return name;
        }

        public int getClassId() {
            return classId;
        }
    }
}
