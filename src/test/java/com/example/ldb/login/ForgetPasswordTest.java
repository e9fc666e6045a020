/*
 * Resets a password through the forgot-password screen. It registers a fresh phone by API,
 * requests an SMS code that the screen fills in and sets a new password. It checks that a wrong
 * code is refused first, then logs in with the new password.
 */
package com.example.ldb.login;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ForgetPasswordTest extends LoginTestBase {

    @Test
    public void resetPasswordThenLogin() {
        String phone = newPhone();
        registerByApi(phone, "oldpass1");

        LoginActivity login = loginScreen();
        click(login, R.id.login_forget_password);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_forget_login_phone, phone);
        click(forget, R.id.rtv_forgrt_send_code);
        // The stub server's code lands in the field by itself; the wait holds until the field has
        // six digits.
        waitFor("the SMS code", () -> text(forget, R.id.et_forget_send_password).matches("\\d{6}"));
        type(forget, R.id.et_forget_password_new, "newpass2");
        wrongCodeIsRefused(forget, R.id.et_forget_send_password, R.id.rtv_forgetpassword);
        click(forget, R.id.rtv_forgetpassword);
        waitFor("reset to finish", forget::isFinishing);
        // The reset also caches the new password.
        assertEquals("newpass2", ACacheUtils.getInstance().getPossWord());

        // Logging in with the new password reaches the profile-completion screen, as for any fresh
        // student without a class.
        assertEquals(ImproveImformationActivity.class.getName(), className(loginOnScreen(phone, "newpass2")));
    }
}
