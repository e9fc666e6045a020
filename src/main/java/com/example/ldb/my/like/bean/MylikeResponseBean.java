/*
 * Models the reply of the user's collected items: the BaseBean fields plus a data object holding
 * three separate lists, one each for lessons, news and circle posts, each with its own row type.
 * The news row reuses the home page's news data type and only adds the time of collection, so code
 * built for HomeIndexBean.DataBean can show a collected news row.
 */
package com.example.ldb.my.like.bean;

import com.example.ldb.bean.BaseBean;
import com.example.ldb.home.bean.HomeIndexBean;
import java.util.List;

/** Reply of CourseService.getMyLike: the user's collected lessons, news and circle posts. */
public class MylikeResponseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three lists are independent of one another; an empty lessons list says nothing about
         * the other two.
         */
        private List<ListlessonBean> listlesson;
        private List<List1InfoBean> list1Info;
        private List<List1ZoneBean> list1Zone;

        public List<ListlessonBean> getListlesson() {
            return listlesson;
        }

        public List<List1InfoBean> getList1Info() {
            return list1Info;
        }

        public List<List1ZoneBean> getList1Zone() {
            return list1Zone;
        }

        public static class ListlessonBean {
            private int id;
            private String faceUrl;
            private String body;

            public int getId() {
                return id;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getBody() {
                return body;
            }
        }

        /** A collected news item: the banner news row and when it was collected. */
        public static class List1InfoBean extends HomeIndexBean.DataBean {
            private String createTime;

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * Circle post row: its id, the cover and content as strings, and createTime kept as
         * delivered text.
         */
        public static class List1ZoneBean {
            private int id;
            private String cover;
            private String content;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
