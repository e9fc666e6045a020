package com.example.ldb.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.lesson.TeacherLessonActivity;
import com.example.ldb.home.remind.HomeRemindActivity;
import com.example.ldb.home.search.SearchActivity;
import com.example.ldb.home.task.TaskActivity;
import com.example.ldb.home.test.EvaluaActivity;
import com.example.ldb.home.vrschool.VrSchoolActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home tab: banner, specials, hot lessons, city, unread count, pull to refresh, and its six entries. */
public class HomeTabTest extends HomeTestBase {

    @Test
    public void showsItsListsRefreshesAndOpensItsEntries() {
        home().read.clear();
        MainActivity main = openHome(STUDENT);
        HomeFragment home = fragment(main, HomeFragment.class);
        View root = home.getView();
        Banner banner = root.findViewById(R.id.x_banner);
        waitFor("the banner", () -> banner.getAdapter() != null && ((BannerAdapter<?, ?>) banner.getAdapter()).getRealCount() == 3);
        RecyclerView specials = root.findViewById(R.id.rv_hotpoint);
        RecyclerView lessons = root.findViewById(R.id.rl_home_message);
        waitFor("the specials", () -> rows(specials) == 2);
        waitFor("the hot lessons", () -> rows(lessons) == home().lessons.size());
        int unread = RetrofitHelper.getService().getMessageRemindCount(ACacheUtils.getInstance().getToken())
                .toBlocking().first().getData().size();
        assertTrue(unread > 0);
        waitFor("the unread count", () -> text(root, R.id.tv_shop_car_count).equals("" + unread));
        assertEquals("广东", text(root, R.id.tv_address_name_one)); // no known location: the default province

        // a lesson added on the server shows after pulling to refresh
        JsonObject extra = home().lessons.get(0).deepCopy();
        extra.addProperty("id", 99);
        home().lessons.add(extra);
        try {
            home.onRefresh();
            waitFor("the refreshed lessons", () -> rows(lessons) == home().lessons.size());
        } finally {
            home().lessons.remove(extra);
        }

        int[] entries = {R.id.ll_home_course_all_search, R.id.iv_home_course_all_wechat, R.id.tv_home_guide, R.id.tv_home_test,
                R.id.tv_home_task, R.id.tv_home_vr};
        Class<?>[] screens = {SearchActivity.class, HomeRemindActivity.class, TeacherLessonActivity.class, EvaluaActivity.class,
                TaskActivity.class, VrSchoolActivity.class};
        for (int i = 0; i < entries.length; i++) {
            clickLater(root.findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }
}
