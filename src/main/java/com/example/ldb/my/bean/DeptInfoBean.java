/*
 * Declares one school row with a numeric deptId and a name; DeptMentBean's rows call their id
 * departmentId instead.
 */
package com.example.ldb.my.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getDeptInfoList: the schools. */
public class DeptInfoBean extends ListBean<DeptInfoBean.DataBean> {
    public static class DataBean {
        private int deptId;
        private String name;

        public int getDeptId() {
            return deptId;
        }

        public String getName() {
            return name;
        }
    }
}
