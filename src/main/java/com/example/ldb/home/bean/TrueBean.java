package com.example.ldb.home.bean;

/** Reply of CourseService.getAgainExam: data is a flag (as NoDataRsBean). */
public class TrueBean extends NoDataRsBean {
}
