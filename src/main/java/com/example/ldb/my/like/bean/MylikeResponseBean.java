package com.example.ldb.my.like.bean;

import java.util.List;

/** Reply of CourseService.getMyLike: the user's collected lessons, news and circle posts. */
public class MylikeResponseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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

        public static class List1InfoBean {
            private int id;
            private String title;
            private String source;
            private String releaseTime;
            private String thumbnail;
            private String createTime;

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

            public String getThumbnail() {
                return thumbnail;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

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
