package com.example.ldb.home.bean;

import com.example.ldb.bean.BaseBean;
import java.util.List;

/** Reply of CourseService.getActivityContent: one page of activities. */
public class ActivityResponseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /** The same row as a special activity. */
        public static class RecordsBean extends GetSpecialBean.DataBean {
        }
    }
}
