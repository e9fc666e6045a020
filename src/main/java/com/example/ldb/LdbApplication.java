package com.example.ldb;

import com.blankj.utilcode.util.Utils;
import com.example.ldb.api.ACacheUtils;
import com.liss.baselibrary.base.BaseApplication;

/** The app's Application: starts the session store and utilcode (whose own start-up provider is not merged here). */
public class LdbApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ACacheUtils.init(this);
    }
}
