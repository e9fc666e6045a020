/*
 * Declares one news row of the home index: id, title, source, release time and thumbnail.
 * DataBean.getTestData3 builds one banner item per row from thumbnail and title, keeping list
 * order; the other fields go unused there.
 */
package com.example.ldb.home.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getHomeIndex: the banner news. */
public class HomeIndexBean extends ListBean<HomeIndexBean.DataBean> {
    public static class DataBean {
        private int id;
        private String title;
        private String source;
        private String releaseTime;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
