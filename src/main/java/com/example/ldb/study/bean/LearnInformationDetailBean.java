/*
 * Holds an article as an ordered list of parts, each with an id, a type and a body whose meaning
 * depends on the type. DataBean.ListBean is a nested class of its own, not the generic ListBean
 * base that other list replies extend.
 */
package com.example.ldb.study.bean;

import com.example.ldb.bean.BaseBean;
import java.util.List;

/** Reply of CourseService.getInforamationDetail: the article's parts; type "text" (HTML), "img" or "vid" (URL in body). */
public class LearnInformationDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String type;
            private String body;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getBody() {
                return body;
            }
        }
    }
}
