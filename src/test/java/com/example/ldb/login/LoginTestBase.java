package com.example.ldb.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ldb.AppTestBase;
import com.example.ldb.R;
import com.example.ldb.api.RetrofitHelper;
import com.liss.baselibrary.widget.AesUtil;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertTrue;

/** Helpers of the login-area tests: typing, clicking, fresh phone numbers and accounts made through the API. */
abstract class LoginTestBase extends AppTestBase {
    private static final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    /** A phone number no other test uses. */
    static String newPhone() {
        return String.format("1370%07d", next.incrementAndGet());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Registers a student through the app's API calls (SMS code, then register). */
    static void registerByApi(String phone, String password) {
        String code = RetrofitHelper.getService().getCodeByMob(phone).toBlocking().first().getMsg();
        assertTrue(RetrofitHelper.getService().goRegister(phone, AesUtil.encrypt(password, AES_KEY), code, "S2099001")
                .toBlocking().first().isData());
    }

    /** Logs in on the login screen and returns the screen it starts. */
    Intent loginOnScreen(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pass, password);
        click(login, R.id.rtv_login);
        Intent[] next = new Intent[1];
        waitFor("the screen after login", () -> (next[0] = nextStarted(login)) != null);
        return next[0];
    }

    /** Text of the latest toast; utilcode's ToastUtils puts it in the toast's own view. */
    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static String className(Intent i) {
        return i.getComponent().getClassName();
    }
}
