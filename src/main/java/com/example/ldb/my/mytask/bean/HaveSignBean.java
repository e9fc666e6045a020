package com.example.ldb.my.mytask.bean;

import com.example.ldb.home.bean.GetSpecialBean;

/** Reply of CourseService.getMyTask: the student's tasks in one state; its DataBean is GetSpecialBean.DataBean. */
public class HaveSignBean extends GetSpecialBean {
}
