/*
 * Checks daily sign-in from the circle tab for a fresh student. The sign button must start
 * DailySIgnActivity, which first shows the unsigned label, a zero-day count and a seven-day strip.
 * Signing in must store today's date for the user in the server's signs map. A second screen
 * started from the same intent must then show the signed label, a one-day count and the first day
 * marked.
 */
package com.example.ldb.social;

import android.content.Intent;

import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A7: sign-in state, day strip and count from the server; the sign button signs in. */
public class DailySignTest extends AppTestBase {

    @Test
    public void signInFromTheCircleTab() {
        String phone = newStudent();
        MainActivity main = openTab(phone, "STU_NOW", CIRCLE);
        SocialFragment social = fragment(main, SocialFragment.class);
        tap(social.rtvGotosign);
        Intent next = nextStarted(main);
        assertEquals(DailySIgnActivity.class.getName(), next.getComponent().getClassName());

        DailySIgnActivity sign = start(DailySIgnActivity.class, next);
        waitFor("the unsigned state", () -> "签到".equals(sign.rtvSignUp.getText().toString())
                && "连续签到了0天".equals(sign.tvSignDay.getText().toString()));
        assertEquals(7, sign.rvUserSign.getAdapter().getItemCount());

        tap(sign.rtvSignUp);
        // Today is formatted as yyyy-MM-dd in the default time zone to match the server's stored
        // sign dates.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        waitFor("the sign-in on the server", () -> social().signs.containsKey(userId(phone))
                && social().signs.get(userId(phone)).contains(today));

        // A new instance from the same intent reloads from the server, so the signed state can't
        // come from the first screen's memory.
        DailySIgnActivity again = start(DailySIgnActivity.class, next);
        waitFor("the signed state", () -> "已签到".equals(again.rtvSignUp.getText().toString())
                && "连续签到了1天".equals(again.tvSignDay.getText().toString()));
        // The strip's first entry must be marked signed.
        assertTrue(((com.example.ldb.social.adapter.UserSignAdapter) again.rvUserSign.getAdapter()).getData().get(0).isIssign());
    }
}
