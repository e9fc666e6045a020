package com.example.ldb.login;

import android.app.Activity;
import android.content.Intent;

import com.example.ldb.AppTestBase;
import com.example.ldb.R;

import static org.junit.Assert.assertFalse;

/** Helpers of the login-area tests: logging in on the login screen. */
abstract class LoginTestBase extends AppTestBase {

    /** The login screen, started with the plain Intent LauchActivity starts it with (StartTest follows that one). */
    LoginActivity loginScreen() {
        return start(LoginActivity.class, new Intent());
    }

    /** Logs in on the login screen and returns the screen it starts. */
    Intent loginOnScreen(String phone, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pass, password);
        click(login, R.id.rtv_login);
        Intent[] next = new Intent[1];
        waitFor("the screen after login", () -> (next[0] = nextStarted(login)) != null);
        return next[0];
    }

    /** A wrong SMS code is refused with the server's message and the screen keeps what was typed; the right code goes back in. */
    static void wrongCodeIsRefused(Activity a, int codeField, int submit) {
        String code = text(a, codeField);
        type(a, codeField, "000000".equals(code) ? "111111" : "000000");
        click(a, submit);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
        type(a, codeField, code);
    }

    static String className(Intent i) {
        return i.getComponent().getClassName();
    }
}
