package com.example.ldb.home.bean;

import com.example.ldb.bean.BaseBean;

/** Reply whose data is a flag (true = done / yes). */
public class NoDataRsBean extends BaseBean {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
