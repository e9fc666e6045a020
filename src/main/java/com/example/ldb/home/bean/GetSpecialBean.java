/*
 * Declares the row shape of a special activity: a numeric id, title, cover and summary, all
 * read-only. ActivityResponseBean's records extend this same row, so a field added here appears in
 * both replies.
 */
package com.example.ldb.home.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getSpecial: the special activities. */
public class GetSpecialBean extends ListBean<GetSpecialBean.DataBean> {
    public static class DataBean {
        private int id;
        private String title;
        private String cover;
        private String summary;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getSummary() {
            return summary;
        }
    }
}
