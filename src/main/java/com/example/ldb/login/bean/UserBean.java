package com.example.ldb.login.bean;

import java.io.Serializable;

/** Reply of CourseService.getLogin (OAuth2 token reply); kept in ACache, so Serializable. */
public class UserBean implements Serializable {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
