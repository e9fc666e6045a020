/*
 * Wraps a reply whose data is an object holding a records list, unlike the list replies, so
 * callers go through getData().getRecords(), and either step can be null when the reply leaves it
 * out. Each record has an integer numerical value, a creation time and a type code kept as a
 * string rather than an int.
 */
package com.example.ldb.my.bean;

import com.example.ldb.bean.BaseBean;
import java.util.List;

/** Reply of CourseService.getMyWater: one page of score records; type "0" lesson, "1" sign-in, "2" news, "3" activity. */
public class MyWaterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int numerical;
            private String createTime;
            private String type;

            public int getNumerical() {
                return numerical;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }
        }
    }
}
