/*
 * Extends the shared comment row with a news title and informationId, so each row keeps the user
 * name, time, body and avatar plus the news item it belongs to.
 */
package com.example.ldb.my.bean;

import com.example.ldb.bean.ListBean;
import com.example.ldb.home.bean.CommentBean;

/** Reply of CourseService.getInfomationComment. */
public class MyNewsCommentBean extends ListBean<MyNewsCommentBean.DataBean> {
    public static class DataBean extends CommentBean.DataBean {
        private String title;
        private int informationId;

        public String getTitle() {
            return title;
        }

        public int getInformationId() {
            return informationId;
        }
    }
}
