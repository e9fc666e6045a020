package com.example.ldb;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.login.bean.UserBean;
import com.example.ldb.stubserver.StubServer;
import com.liss.baselibrary.widget.AesUtil;

import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one server stand-in on a free port for the whole run, the app's settings pointed at it,
 * a session kept as LoginActivity keeps it, and a bounded wait on the main looper for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String TEACHER = "13800000001";
    public static final String STUDENT = "13800000002";
    public static final String STUDENT2 = "13800000003";
    public static final String PASSWORD = "123456";
    public static final String AES_KEY = "YOUR_AES_KEY_16B";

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

    /** Logs in through the app's own login call and keeps the session as LoginActivity does. */
    protected UserBean loginAs(String phone, String role) {
        UserBean user = RetrofitHelper.getService()
                .getLogin("password", phone, AesUtil.encrypt(PASSWORD, AES_KEY), "server").toBlocking().first();
        ACacheUtils.getInstance().setPosName(phone);
        ACacheUtils.getInstance().setPossWord(PASSWORD);
        ACacheUtils.getInstance().setUserInfo(user);
        ACacheUtils.getInstance().setRoleType(role);
        return user;
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent() : intent);
        T a = c.setup().get();
        idle();
        return a;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity the given one started. */
    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
