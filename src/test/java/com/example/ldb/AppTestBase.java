package com.example.ldb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.CourseService;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.login.bean.UserBean;
import com.example.ldb.my.MyFragment;
import com.example.ldb.stubserver.Social;
import com.example.ldb.stubserver.StubServer;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.widget.AesUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one server stand-in on a free port for the whole run, the app's settings pointed at it,
 * a session kept as LoginActivity keeps it, a bounded wait on the main looper for replies, and the helpers the areas share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String TEACHER = "13800000001";
    public static final String STUDENT = "13800000002";
    public static final String STUDENT2 = "13800000003";
    public static final String PASSWORD = "123456";
    public static final String AES_KEY = "YOUR_AES_KEY_16B";
    /** Tabs of MainActivity. */
    protected static final int HOME = 0, STUDY = 1, CIRCLE = 2, MY = 3;

    private static final AtomicInteger nextPhone = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null && System.getProperty("ldb.host") == null) {
            server = StubServer.start(0);
            String base = "http://127.0.0.1:" + server.port();
            System.setProperty("ldb.host", base);
            System.setProperty("ldb.filehost", base + "/");
            System.setProperty("ldb.ping", "127.0.0.1");
        }
        ACacheUtils.getInstance().clear();
    }

    /**
     * Click guards kept in static fields outlive a test: ButterKnife's debounce is released on the main looper (a test
     * that ended before that leaves it shut), MyUtils.isFastClick and PictureSelector's double-open guard keep the time
     * of the last click.
     */
    @Before
    public void openClickGuards() throws Exception {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(MyUtils.class, "lastClickTime", 0L);
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    // --- session and server

    /** Logs in through the app's own login call and keeps the session as LoginActivity does. */
    protected UserBean loginAs(String phone, String role) {
        UserBean user = api()
                .getLogin("password", phone, AesUtil.encrypt(PASSWORD, AES_KEY), "server").toBlocking().first();
        ACacheUtils.getInstance().setPosName(phone);
        ACacheUtils.getInstance().setPossWord(PASSWORD);
        ACacheUtils.getInstance().setUserInfo(user);
        ACacheUtils.getInstance().setRoleType(role);
        return user;
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return String.format("1370%07d", nextPhone.incrementAndGet());
    }

    /** Registers a student through the app's API calls (SMS code, then register). */
    protected static void registerByApi(String phone, String password) {
        String code = api().getCodeByMob(phone).toBlocking().first().getMsg();
        assertTrue(api().goRegister(phone, AesUtil.encrypt(password, AES_KEY), code, "S2099001").toBlocking().first().isData());
    }

    /** A student of its own for a test that changes a user's data: registered, profile completed (class 211), logged out. */
    protected String newStudent() {
        String phone = newPhone();
        registerByApi(phone, PASSWORD);
        loginAs(phone, "STU_NOW");
        assertTrue(api().ImproveInformation(token(), 2, 21, 211).toBlocking().first().isData());
        ACacheUtils.getInstance().clear();
        return phone;
    }

    protected static CourseService api() {
        return RetrofitHelper.getService();
    }

    protected static String token() {
        return ACacheUtils.getInstance().getToken();
    }

    protected static StubServer.User user(String phone) {
        return server.userByPhone(phone);
    }

    protected static int userId(String phone) {
        return user(phone).id;
    }

    protected static Social social() {
        return (Social) server.area("Social");
    }

    /** Whether a like or collection (a list of the Social area) of the user on target of kind belong (1 news, 2 lesson, 4 post) is stored. */
    protected static boolean marked(List<Social.Mark> marks, int user, String belong, Object target) {
        for (Social.Mark m : marks) if (m.userId == user && m.belong.equals(belong) && m.targetId.equals("" + target)) return true;
        return false;
    }

    // --- screens

    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent() : intent);
        T a = c.setup().get();
        controllers.put(a, c);
        idle();
        return a;
    }

    /** Destroys a started screen and creates it again from its saved state, as the system does after a rotation. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T a) {
        ActivityController<T> c = (ActivityController<T>) controllers.remove(a);
        T b = c.recreate().get();
        controllers.put(b, c);
        idle();
        return b;
    }

    /** Logs in, opens MainActivity as the login screen does and selects a tab (HOME, STUDY, CIRCLE, MY). */
    protected MainActivity openTab(String phone, String role, int tab) {
        loginAs(phone, role);
        MainActivity main = start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(tab, false);
        idle();
        return main;
    }

    /** From the app's start: logs in, opens the my tab, taps its entry and opens the screen it starts. */
    protected <T extends Activity> T openFromMy(String phone, String role, int entry, Class<T> cls) {
        MainActivity main = openTab(phone, role, MY);
        while (nextStarted(main) != null) {
            // screens the tabs started on their own
        }
        clickLater(fragment(main, MyFragment.class).getView().findViewById(entry));
        return follow(main, cls);
    }

    /** The next activity the given one started. */
    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for the next activity the given one starts. */
    protected static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        waitFor("a screen started from " + a.getClass().getSimpleName(), () -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    /** Waits for the next screen the activity starts, asserts it is cls and starts it with the app's Intent. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = started(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    protected static <T> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** The pager's fragment of class cls whose field "type" holds type. */
    protected static <T> T page(FragmentActivity a, Class<T> cls, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && (int) field(f, "type") == type) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName() + " of type " + type);
    }

    /** A field of the screen under test that it keeps to itself. */
    protected static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- the main looper and clicks

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds, at most 10 s. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) Assert.fail("timed out waiting for " + what);
            sleep(20);
        }
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Clicks and idles the main looper (ButterKnife takes the next click only after that). */
    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Clicks once the app's click throttle (MyUtils.isFastClick, 500 ms since the last click) lets it through. */
    protected static void clickLater(View v) {
        sleep(600);
        tap(v);
    }

    /** Waits out PictureSelector's guard, which ignores an opening within 800 ms of the last, then taps. */
    protected static void openPicker(View v) {
        sleep(900);
        tap(v);
    }

    /** Opens the picker again from the grid's add tile, its last row, once PictureSelector's guard lets it. */
    protected static void reopenPicker(RecyclerView grid) {
        sleep(900);
        clickRow(grid, grid.getAdapter().getItemCount() - 1, 0);
    }

    // --- views

    /** Lays the view out at phone size, so that a list's rows exist. */
    protected static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** Row pos of the list, laid out. */
    protected static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        lay(rv);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Clicks view id in row pos, or for id 0 the row (in a swipe list its content). */
    protected static void clickRow(RecyclerView rv, int pos, int id) {
        View row = row(rv, pos);
        tap(id == 0 ? clickable(row) : row.findViewById(id));
    }

    /** clickRow once the app's click throttle lets the click through. */
    protected static void clickRowLater(RecyclerView rv, int pos, int id) {
        sleep(600);
        clickRow(rv, pos, id);
    }

    /** The row itself, or the first view in it that takes clicks outside a swipe menu. */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup && !(v instanceof SwipeMenuView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** The list's data (BaseQuickAdapter; a swipe list's own adapter). */
    protected static List<?> rows(RecyclerView rv) {
        RecyclerView.Adapter<?> ad = rv instanceof SwipeRecyclerView ? ((SwipeRecyclerView) rv).getOriginAdapter() : rv.getAdapter();
        return ad == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) ad).getData();
    }

    protected static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView tv = find(t.getView(), TextView.class);
        return tv == null ? null : tv.getText().toString();
    }

    // --- the device's picker

    /** A file of the given size for the picker to return. */
    protected static File file(String suffix, int size) throws IOException {
        File f = File.createTempFile("pick", suffix);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /** How many uploaded keys the screen holds (its imageurl is ",k1,k2..."). */
    protected static int keys(Activity a) {
        return ((String) field(a, "imageurl")).split(",").length - 1;
    }

    /** Runs the main looper one task at a time until the screen holds its first uploaded key, at most 10 s. */
    protected static void untilFirstKey(Activity a) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (keys(a) < 1) {
            assertTrue("timed out waiting for the first upload", System.currentTimeMillis() < end);
            if (looper.isIdle()) sleep(5); else looper.runOneTask();
        }
    }

    /** The user leaves the picker without choosing. */
    protected static void pickerCancelled(Activity a) {
        shadowOf(a).receiveResult(openedPicker(a), Activity.RESULT_CANCELED, null);
        idle();
    }

    /** The Intent that opened the picker; the screen must have opened it. */
    private static Intent openedPicker(Activity a) {
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", picker);
        return picker.intent;
    }

    /** A picture the picker returns as it is, with the path of each Android version. */
    protected static LocalMedia picture(String mime, File f, boolean androidQ) {
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setAndroidQToPath(androidQ ? f.getPath() : null);
        m.setMimeType(mime);
        return m;
    }

    /** Hands the screen the picker's result and leaves the main looper to the caller. */
    protected static void picked(Activity a, LocalMedia... media) {
        shadowOf(a).receiveResult(openedPicker(a), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
    }

    /** Runs a step as on Android 9, whose picker gives no Android Q copy path (a screen reads the version as it opens). */
    protected static <T> T belowQ(Callable<T> step) throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            return step.call();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Hands the screen the Intent PictureSelector returns for these files (compressed as an image pick with compression is). */
    protected static void pickerResult(Activity a, String mime, boolean compressed, File... files) {
        List<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = picture(mime, f, true);
            if (compressed) {
                m.setCompressed(true);
                m.setCompressPath(f.getPath());
            }
            result.add(m);
        }
        picked(a, result.toArray(new LocalMedia[0]));
        idle();
    }
}
