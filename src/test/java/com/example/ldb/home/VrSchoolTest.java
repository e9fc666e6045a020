/*
 * Checks that the home tab's VR entry opens the VR school screen. Each of its two rows must start
 * the shared web page screen with the row's index as the "type" extra, and the back arrow must
 * finish the screen.
 */
package com.example.ldb.home;

import android.content.Intent;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.home.vrschool.VrSchoolActivity;
import com.example.ldb.utils.webview.HomeWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** VR school: opened from the home tab, its two web pages. */
public class VrSchoolTest extends HomeTestBase {

    @Test
    public void opensItsTwoPages() {
        MainActivity main = openHome(STUDENT);
        entry(main, R.id.tv_home_vr);
        VrSchoolActivity vr = follow(main, VrSchoolActivity.class);
        int[] ids = {R.id.ll_shcool_one, R.id.ll_school_two};
        for (int i = 0; i < 2; i++) {
            click(vr, ids[i]);
            Intent next = nextStarted(vr);
            assertEquals(HomeWebActivity.class.getName(), next.getComponent().getClassName());
            // Row i must pass type i, so the first row gives 0 and the second gives 1; an absent
            // extra reads as -1 and fails.
            assertEquals(i, next.getIntExtra("type", -1));
        }
        click(vr, R.id.iv_my_like_arrow);
        assertTrue(vr.isFinishing());
    }
}
