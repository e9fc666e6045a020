/*
 * Models a class's submission counts for a task: the BaseBean fields plus three integers.
 */
package com.example.ldb.my.teachertask.bean;

import com.example.ldb.bean.BaseBean;

/** Reply of CourseService.getClassUplaodStateMent: how many took part, handed in, did not. */
public class ClassUploadStatementBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Total participants; havedowncount and havenotdowncount hold the other two counts, read
         * as delivered with no check that they add up.
         */
        private int count;
        private int havedowncount;
        private int havenotdowncount;

        public int getCount() {
            return count;
        }

        public int getHavedowncount() {
            return havedowncount;
        }

        public int getHavenotdowncount() {
            return havenotdowncount;
        }
    }
}
