/*
 * Walks a student from the home tab's task entry to the activity lists. It then signs up for the
 * first compulsory activity and checks that a fresh detail screen reads that sign-up back. It also
 * opens an ended activity and checks that the lists survive recreation. Both tests gather the list
 * views from every MustFragment the task screen's fragment manager holds, and they rely on the
 * stub server's Home area for the seeded activities and sign-ups.
 */
package com.example.ldb.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.home.task.ActivityDetailActivity;
import com.example.ldb.home.task.MustFragment;
import com.example.ldb.home.task.TaskActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Activities: compulsory and optional lists, the detail, and signing up once. */
public class ActivitiesTest extends HomeTestBase {

    @Test
    public void listsBothKindsAndSignsUp() {
        // Clears the server's sign-ups so the detail screen starts out open for sign-up and the
        // count starts from the seeded number, whatever an earlier test joined.
        home().signUps.clear();
        MainActivity main = openHome(STUDENT);
        entry(main, R.id.tv_home_task);
        TaskActivity task = follow(main, TaskActivity.class);
        List<RecyclerView> lists = new ArrayList<>();
        // Each MustFragment contributes one list; the first one found is taken as the compulsory
        // list and the second as the optional one.
        for (Fragment f : task.getSupportFragmentManager().getFragments())
            if (f instanceof MustFragment) lists.add(f.getView().findViewById(R.id.must_ry));
        assertEquals(2, lists.size());
        // Rows arrive asynchronously from the server, so the test polls until each list holds its
        // two seeded activities.
        waitFor("both lists", () -> rows(lists.get(0)).size() == 2 && rows(lists.get(1)).size() == 2);

        // the "参加" button of the first compulsory activity
        clickRow(lists.get(0), 0, R.id.rtv_get_in_activity);
        // follow hands back the detail screen that the row's button started from the task screen.
        ActivityDetailActivity detail = follow(task, ActivityDetailActivity.class);
        waitFor("the detail", () -> detail.findViewById(R.id.rl_show_activity_detail).getVisibility() == View.VISIBLE);
        assertEquals("校园绿化志愿日", text(detail, R.id.tv_activity_title_detail));
        assertEquals("报名数：12", text(detail, R.id.tv_see_sign_in_data));
        assertTrue(text(detail, R.id.rtv_activity_time).startsWith("2024.10.20-"));
        // The button only reads as open for sign-up once the detail request has come back, so the
        // click below waits for it.
        waitFor("sign-up open", () -> text(detail, R.id.tv_sign_in_activity).equals("报名"));

        click(detail, R.id.tv_sign_in_activity);
        waitFor("signed up", () -> text(detail, R.id.tv_sign_in_activity).equals("已报名"));
        // The server records the sign-up under key 1, and that record must now hold this student's
        // user id.
        assertTrue(home().signUps.get(1).contains(userId(STUDENT)));

        // a second visit reads the state back, and an ended activity cannot be joined
        ActivityDetailActivity again = start(ActivityDetailActivity.class, detail.getIntent());
        waitFor("already signed up", () -> text(again, R.id.tv_sign_in_activity).equals("已报名")
                && text(again, R.id.tv_see_sign_in_data).equals("报名数：13"));
        // Row 1 of the optional list is the ended activity; its button shows the same text as a
        // joined one, so it cannot be pressed to sign up.
        clickRowLater(lists.get(1), 1, 0);
        ActivityDetailActivity ended = follow(task, ActivityDetailActivity.class);
        waitFor("closed", () -> text(ended, R.id.tv_sign_in_activity).equals("已报名"));
        // This header control closes the task screen.
        click(task, R.id.ll_home_choose_must);
        assertTrue(task.isFinishing());
    }

    @Test
    public void keepsBothListsWhenRecreated() {
        MainActivity main = openHome(STUDENT);
        entry(main, R.id.tv_home_task);
        // recreate rebuilds the task screen, so the fragments are read from the new instance's
        // manager and must reload both lists on their own.
        TaskActivity task = recreate(follow(main, TaskActivity.class));
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : task.getSupportFragmentManager().getFragments())
            if (f instanceof MustFragment) lists.add(f.getView().findViewById(R.id.must_ry));
        waitFor("both lists", () -> lists.size() == 2 && rows(lists.get(0)).size() == 2 && rows(lists.get(1)).size() == 2);
    }
}
