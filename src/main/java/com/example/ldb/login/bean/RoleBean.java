package com.example.ldb.login.bean;

import com.example.ldb.bean.BaseBean;

/** Reply of CourseService.judgeRole: data is the role, "TEA_NOW" or "STU_NOW". */
public class RoleBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
