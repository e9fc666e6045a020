package com.liss.baselibrary.base;

import android.app.Application;

/** Base Application: keeps the running instance for static access. */
public class BaseApplication extends Application {
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Application getApplication() {
        return application;
    }
}
