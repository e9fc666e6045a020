package com.example.ldb.home.search.bean;

import com.example.ldb.home.bean.VideoClasshourBean;

/** Reply of CourseService.seachCourse: lessons found; its DataBean is VideoClasshourBean.DataBean (no own DataBean). */
public class CourseSearchResultBean extends VideoClasshourBean {
}
