package com.example.ldb.study;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.stubserver.Study;

/** Helpers of the study tests: the app from login to the study tab, laid-out rows, the server's study state. */
abstract class StudyTestBase extends AppTestBase {

    /** Logs in, opens MainActivity and selects its study tab. */
    MainActivity openStudy(String phone) {
        loginAs(phone, "STU_NOW");
        MainActivity main = start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        idle();
        return main;
    }

    static StudyFragment studyTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof StudyFragment) return (StudyFragment) f;
        return null;
    }

    /** Lays the list out so its rows exist, then returns row pos. */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static Study area() {
        return (Study) server.area("Study");
    }
}
