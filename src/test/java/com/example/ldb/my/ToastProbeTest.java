package com.example.ldb.my;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.my.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ToastProbeTest extends MyTestBase {
    @Test
    public void probe() {
        loginAs(STUDENT, "STU_NOW");
        SettingActivity a = start(SettingActivity.class, null);
        ToastUtils.showLong("探针");
        for (int i = 0; i < 20; i++) { idle(); sleep(50); }
        System.out.println("PROBE count=" + ShadowToast.shownToastCount() + " latest=" + ShadowToast.getTextOfLatestToast()
                + " toast=" + ShadowToast.getLatestToast());
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() != null) System.out.println("PROBE view=" + t.getView());
    }
}
