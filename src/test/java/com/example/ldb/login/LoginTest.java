/*
 * Logs in on the login screen first as a teacher, then as a student. Each must land on the main
 * screen with its role cached and a bearer token stored, and the screen must refill the last
 * credentials. A wrong password must show the server's error toast, start no screen and cache no
 * user.
 */
package com.example.ldb.login;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends LoginTestBase {

    @Test
    public void loginGoesByRole() {
        assertEquals(MainActivity.class.getName(), className(loginOnScreen(TEACHER, PASSWORD)));
        assertEquals("TEA_NOW", ACacheUtils.getInstance().getRoleType());
        // The cached token keeps its "Bearer " prefix, which other tests strip with substring(7)
        // to reach the raw token.
        assertTrue(ACacheUtils.getInstance().getToken().startsWith("Bearer "));

        assertEquals(MainActivity.class.getName(), className(loginOnScreen(STUDENT, PASSWORD)));
        assertEquals("STU_NOW", ACacheUtils.getInstance().getRoleType());

        // the login screen refills the last phone and password
        LoginActivity again = loginScreen();
        assertEquals(STUDENT, text(again, R.id.et_login_phone));
        assertEquals(PASSWORD, text(again, R.id.et_login_pass));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_phone, TEACHER);
        type(login, R.id.et_login_pass, "wrong-pass");
        click(login, R.id.rtv_login);
        waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
        // A refused login starts nothing and leaves the cached user info null.
        assertNull(nextStarted(login));
        assertNull(ACacheUtils.getInstance().getUserInfo());
    }
}
