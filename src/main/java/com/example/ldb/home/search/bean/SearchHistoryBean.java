package com.example.ldb.home.search.bean;

import java.util.List;

/** Reply of CourseService.getSearchHistory: the keywords searched, newest first. */
public class SearchHistoryBean {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
