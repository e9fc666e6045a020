package com.example.ldb.home.search.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** Reply of CourseService.seachInformation: news found; itemType 0 text, 1 picture, 2 video. */
public class InformationResultBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private int id;
        private String title;
        private String source;
        private String releaseTime;
        private int selectNum;
        private int virtualNum;
        private String thumbnail;
        private String summary;
        private int itemType;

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

        public int getSelectNum() {
            return selectNum;
        }

        public int getVirtualNum() {
            return virtualNum;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getSummary() {
            return summary;
        }

        public int getItemType() {
            return itemType;
        }
    }
}
