/*
 * Parses a list reply of articles whose DataBean adds selectNum, virtualNum and a summary to the
 * home-feed item it extends. As a MultiItemEntity, each row hands its itemType, taken straight
 * from the reply, to a BaseRecyclerViewAdapterHelper multi-type adapter, which picks the row
 * layout from it.
 */
package com.example.ldb.study.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.ldb.bean.ListBean;
import com.example.ldb.home.bean.HomeIndexBean;

/** Reply of CourseService.getLaoDong / getMinSu / getGuoXue / getNongYe / getXinWen; itemType 0 text, 1 picture, 2 video. */
public class LaoDongResponseBean extends ListBean<LaoDongResponseBean.DataBean> {
    public static class DataBean extends HomeIndexBean.DataBean implements MultiItemEntity {
        private int selectNum;
        private int virtualNum;
        private String summary;
        private int itemType;

        public int getSelectNum() {
            return selectNum;
        }

        public int getVirtualNum() {
            return virtualNum;
        }

        public String getSummary() {
            return summary;
        }

        public int getItemType() {
            return itemType;
        }
    }
}
