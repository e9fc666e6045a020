/*
 * Declares one department row: a display name and a numeric id, read-only; the id is named
 * departmentId here, not deptId as in DeptInfoBean.
 */
package com.example.ldb.login.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getdeptIdBySchool: the departments of a school. */
public class DeptMentBean extends ListBean<DeptMentBean.DataBean> {
    public static class DataBean {
        private String name;
        private int departmentId;

        public String getName() {
            return name;
        }

        public int getDepartmentId() {
            return departmentId;
        }
    }
}
