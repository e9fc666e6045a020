package com.example.ldb.home.search.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getSearchHistory: the keywords searched, newest first. */
public class SearchHistoryBean extends ListBean<String> {
}
