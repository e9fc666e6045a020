package com.example.ldb.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home tab: banner, specials, hot lessons, city, unread count, pull to refresh (each entry: the test of the screen it opens). */
public class HomeTabTest extends HomeTestBase {

    @Test
    public void showsItsListsAndRefreshes() {
        home().read.clear();
        MainActivity main = openHome(STUDENT);
        HomeFragment home = fragment(main, HomeFragment.class);
        View root = home.getView();
        Banner banner = root.findViewById(R.id.x_banner);
        waitFor("the banner", () -> banner.getAdapter() != null && ((BannerAdapter<?, ?>) banner.getAdapter()).getRealCount() == 3);
        RecyclerView specials = root.findViewById(R.id.rv_hotpoint);
        RecyclerView lessons = root.findViewById(R.id.rl_home_message);
        waitFor("the specials", () -> rows(specials).size() == 2);
        waitFor("the hot lessons", () -> rows(lessons).size() == home().lessons.size());
        int unread = api().getMessageRemindCount(token())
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
            waitFor("the refreshed lessons", () -> rows(lessons).size() == home().lessons.size());
        } finally {
            home().lessons.remove(extra);
        }
    }
}
