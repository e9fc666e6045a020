package com.example.ldb;

import android.content.Intent;

import com.example.ldb.login.LauchActivity;
import com.example.ldb.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTestBase {

    @Test
    public void launchOpensLoginAfterItsTimer() {
        LauchActivity launch = start(LauchActivity.class, null);
        Intent[] next = new Intent[1];
        waitFor("the login screen", () -> (next[0] = nextStarted(launch)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());

        LoginActivity login = start(LoginActivity.class, next[0]);
        for (int id : new int[]{R.id.et_login_phone, R.id.et_login_pass, R.id.rtv_login, R.id.login_register,
                R.id.login_forget_password}) {
            assertNotNull(login.findViewById(id));
        }
    }
}
