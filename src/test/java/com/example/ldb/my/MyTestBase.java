package com.example.ldb.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.CourseService;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.stubserver.My;
import com.example.ldb.stubserver.Social;
import com.example.ldb.stubserver.StubServer;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the my-tab tests: the app up to the my tab, rows, swipe menus, pickers, the server's state. */
abstract class MyTestBase extends AppTestBase {
    /** Seeded users of the my area that no other area's tests use. */
    static final String STUDENT3 = "13800000004";
    static final String STUDENT4 = "13800000005";

    /** Logs in, opens MainActivity and selects its my tab. */
    MainActivity openMy(String phone, String role) {
        loginAs(phone, role);
        MainActivity main = start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        idle();
        return main;
    }

    /** From the app's start: logs in, opens the my tab, taps its entry and opens the screen it starts. */
    <T extends Activity> T openFromMy(String phone, String role, int entry, Class<T> cls) {
        MainActivity main = openMy(phone, role);
        MyFragment f = fragments(main, MyFragment.class).get(0);
        drain(main);
        clickLater(f.getView().findViewById(entry));
        return follow(main, cls);
    }

    /** Opens the screen the given one started last (it must be cls). */
    <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertNotNull(cls.getSimpleName() + " started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Taps a view that opens PictureSelector, which ignores a second opening within 800 ms. */
    static void openPicker(View v) {
        sleep(900);
        tap(v);
    }

    static <T> List<T> fragments(FragmentActivity a, Class<T> cls) {
        List<T> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) out.add(cls.cast(f));
        return out;
    }

    static CourseService api() {
        return RetrofitHelper.getService();
    }

    static String token() {
        return ACacheUtils.getInstance().getToken();
    }

    static StubServer.User user(String phone) {
        return server.userByPhone(phone);
    }

    static My my() {
        return (My) server.area("My");
    }

    static Social social() {
        return (Social) server.area("Social");
    }

    /** Lays the list out so its rows exist. */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** Clicks row pos of the list once the click throttle (MyUtils.isFastClick) lets it through. */
    static void clickRow(RecyclerView rv, int pos) {
        layout(rv);
        sleep(900);
        clickable(rv.findViewHolderForAdapterPosition(pos).itemView).performClick();
        idle();
    }

    /** The row's clickable view: the row itself, or in a swipe list the row content inside its menu layout. */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup && !(v instanceof SwipeMenuView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Taps the right swipe menu's first item ("删除") of row pos. */
    static void swipeDelete(RecyclerView rv, int pos) {
        layout(rv);
        SwipeMenuView menu = menuWithItems(rv.findViewHolderForAdapterPosition(pos).itemView);
        assertNotNull("swipe menu of row " + pos, menu);
        menu.getChildAt(0).performClick();
        idle();
    }

    /** The row's swipe menu that has items (the right one here; the left one is empty). */
    static SwipeMenuView menuWithItems(View v) {
        if (v instanceof SwipeMenuView) return ((SwipeMenuView) v).getChildCount() > 0 ? (SwipeMenuView) v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SwipeMenuView m = menuWithItems(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }

    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks after the app's click throttle lets a click through. */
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

    /** Text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView tv = find(t.getView(), TextView.class);
        return tv == null ? null : tv.getText().toString();
    }

    /** ButterKnife's click debounce is released on the main looper; a test that ended before that leaves it shut. */
    @Before
    public void openDebounce() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the shown picker's wheels to the given values and confirms. */
    static void pick(int... values) {
        View root = latestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        tap(root.findViewById(android.R.id.button1));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static List<?> rows(RecyclerView rv) {
        RecyclerView.Adapter<?> ad = rv.getAdapter();
        if (rv instanceof SwipeRecyclerView) ad = ((SwipeRecyclerView) rv).getOriginAdapter();
        return ad == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) ad).getData();
    }

    /** Clicks and lets the main looper run (ButterKnife's debounce is released there). */
    static void tap(View v) {
        v.performClick();
        idle();
    }

    /** Forgets the activities started so far. */
    static void drain(Activity a) {
        while (nextStarted(a) != null) {
            // dropped
        }
    }

    /** A field of the screen under test that it keeps to itself. */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static File image(int size) throws IOException {
        File f = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /** Hands the screen what the device's picker returns for these images (compressed as a gallery pick is). */
    static void pickerResult(Activity a, boolean compressed, File... files) {
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertNotNull("picker started", picker);
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setAndroidQToPath(f.getPath());
            m.setMimeType("image/jpeg");
            if (compressed) {
                m.setCompressed(true);
                m.setCompressPath(f.getPath());
            }
            result.add(m);
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        idle();
    }
}
