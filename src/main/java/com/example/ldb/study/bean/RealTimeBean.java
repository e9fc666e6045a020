/*
 * Holds one page of news records, each with a title, a thumbnail, a release time, and the counts
 * selectNum and virtualNum. RecordsBean is a MultiItemEntity, so a multi-type adapter reads
 * getItemType to choose each row's layout. That value is taken from the reply, not derived from
 * whether a thumbnail is present.
 */
package com.example.ldb.study.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.ldb.bean.BaseBean;
import java.util.List;

/** A page of news (RealTimeAdapter); itemType 0 text, 1 picture. */
public class RealTimeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements MultiItemEntity {
            private String title;
            private int selectNum;
            private int virtualNum;
            private String releaseTime;
            private String thumbnail;
            private int itemType;

            public String getTitle() {
                return title;
            }

            public int getSelectNum() {
                return selectNum;
            }

            public int getVirtualNum() {
                return virtualNum;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public int getItemType() {
                return itemType;
            }
        }
    }
}
