package com.example.ldb.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner item (image and title), made from the home index news in the same order.
 */
public class DataBean {
    public String imageUrl;
    public String title;

    public DataBean(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public static List<DataBean> getTestData3(ArrayList<HomeIndexBean.DataBean> list) {
        List<DataBean> items = new ArrayList<>();
        if (list != null) {
            for (HomeIndexBean.DataBean bean : list) {
                items.add(new DataBean(bean.getThumbnail(), bean.getTitle()));
            }
        }
        return items;
    }
}
