package com.example.ldb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ldb.login.LauchActivity;
import com.example.ldb.login.LoginActivity;

import org.junit.Test;

/**
 * Starts the app from LauchActivity under Robolectric against the server that -Dldb.host names (README), signs in as
 * -Dldb.phone / -Dldb.password on the login screen and prints each screen it reaches. Not part of the test run.
 */
public class AppRun extends AppTestBase {

    @Test
    public void run() {
        Activity launch = start(LauchActivity.class, null);
        print(launch);
        // The one-element array lets the lambda below store the Intent it finds, since a lambda
        // may capture only effectively final locals.
        Intent[] next = new Intent[1];
        // nextStarted removes the Intent from Robolectric's queue, so it must be kept when found;
        // waitFor idles the main looper and fails after 10 s.
        waitFor("the login screen", () -> (next[0] = nextStarted(launch)) != null);
        // Robolectric does not open the next screen itself, so it is built from the Intent the
        // launch screen sent.
        Activity login = start(LoginActivity.class, next[0]);
        print(login);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(System.getProperty("ldb.phone", STUDENT));
        ((EditText) login.findViewById(R.id.et_login_pass)).setText(System.getProperty("ldb.password", PASSWORD));
        login.findViewById(R.id.rtv_login).performClick();
        waitFor("the screen after login", () -> (next[0] = nextStarted(login)) != null);
        // The class comes from the Intent's component name, whichever screen the app chose after
        // login.
        print(start(classOf(next[0]), next[0]));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity a) {
        StringBuilder out = new StringBuilder("== " + a.getClass().getSimpleName() + "\n");
        text(a.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void text(View v, StringBuilder out) {
        // A hidden or gone view is skipped with its whole subtree; EditTexts and buttons are
        // TextViews, so typed values print too.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
