package com.example.ldb.social.bean;

import com.example.ldb.bean.BaseBean;

/** Reply whose data is a number. */
public class NoDataIntBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
