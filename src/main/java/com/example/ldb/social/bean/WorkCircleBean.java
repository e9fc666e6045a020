/*
 * Describes one social-circle list reply as rows of DataBean. Each row holds the poster's name,
 * avatar and school, the post text, cover images, the creation time, and the reader's two status
 * flags. Every field is an int, a boolean or a String, so a DataBean serializes whole when it is
 * passed between screens.
 */
package com.example.ldb.social.bean;

import com.example.ldb.bean.ListBean;
import java.io.Serializable;

/** Reply of CourseService.getWorkCircleInformation / getShcoolCircle / getAllvideo; imgorvid 0 video, 1 pictures, 2 text (a post goes in Intents, so Serializable). */
public class WorkCircleBean extends ListBean<WorkCircleBean.DataBean> {
    public static class DataBean implements Serializable {
        private int id;
        private int imgorvid;
        /**
         * upstatus and collectstatus are the only fields with setters. So these two flags can be
         * changed on a bean that is already shown, while every other field stays as the reply
         * delivered it.
         */
        private boolean upstatus;
        private boolean collectstatus;
        private String content;
        private String avatar;
        private String realName;
        private String createTime;
        private String school;
        private String cover;
        private String titlepage;

        public int getId() {
            return id;
        }

        public int getImgorvid() {
            return imgorvid;
        }

        public boolean isUpstatus() {
            return upstatus;
        }

        public void setUpstatus(boolean upstatus) {
            this.upstatus = upstatus;
        }

        public boolean isCollectstatus() {
            return collectstatus;
        }

        public void setCollectstatus(boolean collectstatus) {
            this.collectstatus = collectstatus;
        }

        public String getContent() {
            return content;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSchool() {
            return school;
        }

        public String getCover() {
            return cover;
        }

        public String getTitlepage() {
            return titlepage;
        }
    }
}
