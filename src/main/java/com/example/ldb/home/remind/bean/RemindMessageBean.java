/*
 * Declares one reminder row with title, content and creation time as text, all read-only. Both
 * calls share this row type, and it has no count field of its own.
 */
package com.example.ldb.home.remind.bean;

import com.example.ldb.bean.ListBean;

/** Reply of CourseService.getMessageRemind / getMessageRemindCount: the reminders. */
public class RemindMessageBean extends ListBean<RemindMessageBean.DataBean> {
    public static class DataBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
