/*
 * Registers a fresh phone through the registration screen. It requests an SMS code, waits for it
 * and for the resend button's countdown, opens the invite-code row and types a code, and sets a
 * password. It checks that a wrong code is refused, submits, then logs in with the new account.
 */
package com.example.ldb.login;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends LoginTestBase {

    @Test
    public void registerWithSmsCodeThenLogin() {
        String phone = newPhone();
        LoginActivity login = loginScreen();
        click(login, R.id.login_register);
        RegisterActivity reg = follow(login, RegisterActivity.class);
        type(reg, R.id.et_register_phone, phone);
        click(reg, R.id.rtv_send_code);
        waitFor("the SMS code", () -> text(reg, R.id.et_input_yanzheng_password).matches("\\d{6}"));
        // Once the code is sent, the send button's label turns into a "重新获取(" countdown.
        waitFor("the countdown", () -> text(reg, R.id.rtv_send_code).startsWith("重新获取("));

        // The invite row is tapped before its code field is typed into.
        click(reg, R.id.rv_invitecode);
        type(reg, R.id.et_learningid_or_yaoqingma, "INV001");
        type(reg, R.id.et_register_password, "newpass1");
        wrongCodeIsRefused(reg, R.id.et_input_yanzheng_password, R.id.rtv_rigetser);
        click(reg, R.id.rtv_rigetser);
        waitFor("register to finish", reg::isFinishing);
        // Registering caches the new phone as the login name.
        assertEquals(phone, ACacheUtils.getInstance().getPosName());

        // a new student has no class yet, so login leads to completing the profile
        assertEquals(ImproveImformationActivity.class.getName(), className(loginOnScreen(phone, "newpass1")));
        // Login stores a token with the "Bearer " prefix for the new account too.
        assertTrue(ACacheUtils.getInstance().getToken().startsWith("Bearer "));
    }
}
