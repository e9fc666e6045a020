package com.example.ldb.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.AppTestBase;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.MainActivity;
import com.example.ldb.stubserver.Exams;
import com.example.ldb.stubserver.Home;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home and exam tests: the app from login to the home tab, following started screens, rows, popups. */
abstract class HomeTestBase extends AppTestBase {

    /** Logs in as a student with the home tab's permissions granted, and opens MainActivity (home tab). */
    MainActivity openHome(String phone) {
        loginAs(phone, "STU_NOW");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return start(MainActivity.class, null);
    }

    static <T> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** Asserts the next screen the activity started and starts it. */
    <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** Lays the list out so its rows exist, then clicks row pos (or the view id in it). */
    static void clickRow(RecyclerView rv, int pos, int id) {
        rv.scrollToPosition(pos);
        lay(rv);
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

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The view of the latest popup (the XPopup stand-in shows it in a dialog). */
    static View popup() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Text of the latest toast (utilcode's ToastUtils shows its text in a view of its own). */
    static String toast() {
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : t.getView();
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c instanceof TextView) return ((TextView) c).getText().toString();
            }
        }
        return null;
    }

    static Home home() {
        return (Home) server.area("Home");
    }

    static Exams exams() {
        return (Exams) server.area("Exams");
    }

    /** Submits exam 1 through the app's call: question 11 right, 12 wrong, 13 (multiple choice) right = 70 points. */
    static void submitExam() {
        Map<String, Object> body = new HashMap<>();
        List<Map<String, String>> answers = new ArrayList<>();
        String[][] given = {{"11", "刀口朝外并戴手套"}, {"12", "立即浇水"}, {"13", "手套,护目镜,安全帽"}};
        for (String[] a : given) {
            Map<String, String> m = new HashMap<>();
            m.put("id", a[0]);
            m.put("userAnswer", a[1]);
            answers.add(m);
        }
        body.put("examId", "1");
        body.put("examPaperId", "101");
        body.put("id", "1");
        body.put("consumptionTime", 3);
        body.put("questionsDtoList", answers);
        body.put("submitTime", "2024-10-12 10:00:00");
        RetrofitHelper.getService().getSubmitExam(ACacheUtils.getInstance().getToken(), body).toBlocking().first();
    }

    static int userId(String phone) {
        return server.userByPhone(phone).id;
    }
}
