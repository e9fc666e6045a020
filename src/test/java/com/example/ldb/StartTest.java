/*
 * Opens the launch screen, waits for it to hand over to the login screen, and checks that the
 * launch screen is then finishing.
 */
package com.example.ldb;

import com.example.ldb.login.LauchActivity;
import com.example.ldb.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launchOpensLoginAfterItsTimer() {
        LauchActivity launch = start(LauchActivity.class, null);
        follow(launch, LoginActivity.class);
        assertTrue(launch.isFinishing());
    }
}
