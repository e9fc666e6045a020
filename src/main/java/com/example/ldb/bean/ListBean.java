package com.example.ldb.bean;

import java.util.List;

/** A reply whose data is a list of T (Gson reads T from the subclass's extends clause). */
public class ListBean<T> extends BaseBean {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
