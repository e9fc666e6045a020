/*
 * Opens the reminders from the home tab's message icon with the server's read marks cleared. It
 * checks that the list loads and that opening it marks the reminders read on the server. Once the
 * home tab asks for the count again, the unread badge drops to zero.
 */
package com.example.ldb.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.home.remind.HomeRemindActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reminders: opened from the home tab, listed from the server, then counted as read. */
public class RemindTest extends HomeTestBase {

    @Test
    public void listsTheRemindersAndMarksThemRead() {
        // With the read marks cleared, each reminder counts as unread, so the badge starts above
        // zero.
        home().read.clear();
        MainActivity main = openHome(STUDENT);
        View root = fragment(main, HomeFragment.class).getView();
        waitFor("the unread count", () -> !text(root, R.id.tv_shop_car_count).equals("0"));
        clickLater(root.findViewById(R.id.iv_home_course_all_wechat));
        HomeRemindActivity remind = follow(main, HomeRemindActivity.class);
        RecyclerView rv = remind.findViewById(R.id.rv_my_remind);
        // Rows arrive from the server asynchronously, so the test polls until at least two are
        // listed.
        waitFor("the reminders", () -> rows(rv).size() >= 2);
        assertEquals(View.GONE, remind.findViewById(R.id.rv_nodata_search).getVisibility());
        // The last row is the system notice.
        assertEquals("系统通知", text(row(rv, rows(rv).size() - 1), R.id.tv_message_title));
        // Loading the list marks what it showed as read on the server, under this user's id.
        assertTrue(home().read.get(userId(STUDENT)).size() >= 2);

        // The badge does not update on its own, so the test asks the home fragment to fetch the
        // count again.
        fragment(main, HomeFragment.class).getInformationCount();
        waitFor("no unread left", () -> text(root, R.id.tv_shop_car_count).equals("0"));
        click(remind, R.id.iv_my_remind_arrow);
        assertTrue(remind.isFinishing());
    }
}
