package com.example.ldb.social;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.stubserver.Social;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Helpers of the circle tests: the app from login to the circle tab, rows, popups, the server's circle state. */
abstract class CircleTestBase extends AppTestBase {

    /** Logs in, opens MainActivity and selects its circle tab. */
    MainActivity openCircle(String phone) {
        loginAs(phone, "STU_NOW");
        MainActivity main = start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2, false);
        idle();
        return main;
    }

    static <T> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** The feed fragment of the given type (1 all, 2 school, 3 video). */
    static WorkCircleFragment feed(FragmentActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof WorkCircleFragment && ((WorkCircleFragment) f).type == type) return (WorkCircleFragment) f;
        return null;
    }

    /** Lays the list out so its rows exist, then clicks the view id in row pos (the row itself for id 0). */
    static void clickRow(RecyclerView rv, int pos, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** Clicks after the app's click throttle (MyUtils.isFastClick) lets a click through. */
    static void clickLater(View v) {
        sleep(600);
        v.performClick();
        idle();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Social area() {
        return (Social) server.area("Social");
    }

    static int userId(String phone) {
        return server.userByPhone(phone).id;
    }

    /** A private field of the screen under test (upload state the screen keeps to itself). */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
