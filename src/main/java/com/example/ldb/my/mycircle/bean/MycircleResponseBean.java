/*
 * Models the list reply of the user's own circle posts by typing ListBean's elements as DataBean
 * rows of id, media kind, cover fields and text.
 */
package com.example.ldb.my.mycircle.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getMyWorkCircle: the user's own circle posts. */
public class MycircleResponseBean extends ListBean<MycircleResponseBean.DataBean> {
    public static class DataBean {
        private int id;
        /**
         * Integer media kind; the circle feed adapter reads a field of this name as 0 for video, 1
         * for images and anything else for text only.
         */
        private int imgorvid;
        private String titlepage;
        private String cover;
        private String content;

        public int getId() {
            return id;
        }

        public int getImgorvid() {
            return imgorvid;
        }

        public String getTitlepage() {
            return titlepage;
        }

        public String getCover() {
            return cover;
        }

        public String getContent() {
            return content;
        }
    }
}
