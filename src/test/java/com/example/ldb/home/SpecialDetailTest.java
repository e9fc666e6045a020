/*
 * Drives the special-activity detail screen end to end. A second student opens the home tab and
 * taps the second of the two specials rows. The test checks the detail's title and location, signs
 * up and confirms the stub server recorded the sign-up, then expects the back control to finish
 * the screen.
 */
package com.example.ldb.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.home.task.SpecialDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Special activity detail: opened from the home tab's specials, signing up. */
public class SpecialDetailTest extends HomeTestBase {

    @Test
    public void opensFromTheHomeTabAndSignsUp() {
        // Empties the stub server's sign-up record first, so the later check can only pass on this
        // test's own sign-up.
        home().signUps.clear();
        MainActivity main = openHome(STUDENT2);
        RecyclerView specials = fragment(main, HomeFragment.class).getView().findViewById(R.id.rv_hotpoint);
        // The specials list loads by request, so the click waits until both rows are bound.
        waitFor("the specials", () -> rows(specials).size() == 2);
        clickRow(specials, 1, 0);
        SpecialDetailActivity detail = follow(main, SpecialDetailActivity.class);
        waitFor("the detail", () -> detail.findViewById(R.id.rl_show_special_activity_detail).getVisibility() == View.VISIBLE);
        assertEquals("社区敬老院服务", text(detail, R.id.tv_activity_title_detail_spec));
        assertEquals("阳光社区敬老院", text(detail, R.id.rtv_activity_location_spec));
        // The button must read "报名" before it is tapped; clicking earlier could act on a state
        // that is not yet loaded.
        waitFor("sign-up open", () -> text(detail, R.id.tv_sign_in_activity_spec).equals("报名"));
        click(detail, R.id.tv_sign_in_activity_spec);
        waitFor("signed up", () -> text(detail, R.id.tv_sign_in_activity_spec).equals("已报名"));
        // The sign-up list kept under key 3 must now hold this student's id.
        assertTrue(home().signUps.get(3).contains(userId(STUDENT2)));
        click(detail, R.id.ll_image_back_spec);
        assertTrue(detail.isFinishing());
    }
}
