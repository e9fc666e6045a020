package com.example.ldb.study;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.study.adpter.CommonPagerAdapter;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A8/A9: the study tab's five category pages, each list from the server, the banner, a row opening the detail. */
public class StudyTabTest extends AppTestBase {

    @Test
    public void categoryListsLoadAndOpenDetail() {
        MainActivity main = openTab(STUDENT, "STU_NOW", STUDY);
        StudyFragment study = fragment(main, StudyFragment.class);
        CommonPagerAdapter pages = (CommonPagerAdapter) study.learnviewPageDetail.getAdapter();
        assertEquals(5, pages.getCount());
        assertEquals("劳动知识", pages.getPageTitle(0));
        assertEquals("新闻时事", pages.getPageTitle(4));

        RealTimeFragment first = (RealTimeFragment) pages.getItem(0);
        waitFor("the first category", () -> first.laoDongInformationAdapter.getData().size() == 3);
        waitFor("the banner", () -> first.xBannerStudy.getAdapter() != null && first.xBannerStudy.getRealCount() == 3);
        // newest first; a picture, a text and a video row
        assertEquals("正确使用劳动工具的五个要点", first.laoDongInformationAdapter.getItem(0).getTitle());
        assertEquals(1, first.laoDongInformationAdapter.getItem(0).getItemType());
        assertEquals(2, first.laoDongInformationAdapter.getItem(2).getItemType());
        int seen = first.laoDongInformationAdapter.getItem(0).getSelectNum() + first.laoDongInformationAdapter.getItem(0).getVirtualNum();
        assertEquals(seen + "人已看", ((TextView) row(first.homeRealtimeRy, 0).findViewById(R.id.realtime_selectnum)).getText().toString());
        assertEquals("跟着视频学炒番茄鸡蛋。", ((TextView) row(first.homeRealtimeRy, 2).findViewById(R.id.tv_people_sum)).getText().toString());

        for (int i = 1; i < 5; i++) {
            study.learnviewPageDetail.setCurrentItem(i, false);
            idle();
            RealTimeFragment page = (RealTimeFragment) pages.getItem(i);
            String type = "" + (i + 1);
            waitFor("category " + type, () -> page.laoDongInformationAdapter != null
                    && page.laoDongInformationAdapter.getData().size() >= 2);
            assertEquals(i, study.LearnTabList.getCurrentTab());
        }

        RealTimeFragment news = (RealTimeFragment) pages.getItem(4);
        clickRowLater(news.homeRealtimeRy, 0, 0);
        Intent next = nextStarted(main);
        assertEquals(InformationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("id"));
        assertEquals("多地中小学开设劳动课", next.getStringExtra("title"));
        assertEquals("新闻时事", next.getStringExtra("source"));
        assertTrue(next.getStringExtra("time").startsWith("2024-10-03"));
    }

    @Test
    public void offlineTheListsComeFromTheCache() {
        // a client built again, as on a fresh start: earlier classes may have left the shared cache refusing writes
        ReflectionHelpers.setStaticField(RetrofitHelper.class, "mOkHttpClient", null);
        ReflectionHelpers.callStaticMethod(RetrofitHelper.class, "initOkHttpClient");
        // fetched once online, with the app's own call; the cached reply is then older than its max-age of 10 s
        loginAs(STUDENT, "STU_NOW");
        assertEquals(3, api().getLaoDong(token(), "1").toBlocking().first().getData().size());
        sleep(11000);

        // offline: the ping gets no answer (ping refuses the broadcast address at once), and the server answers nothing
        System.setProperty("ldb.ping", "255.255.255.255");
        try {
            synchronized (field(server, "lock")) {
                MainActivity main = start(MainActivity.class, null);
                ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(STUDY, false);
                waitFor("the first category from the cache", () -> firstCategory(main).size() == 3);
            }
        } finally {
            System.setProperty("ldb.ping", "127.0.0.1");
        }
    }

    private static List<?> firstCategory(MainActivity main) {
        StudyFragment study = fragment(main, StudyFragment.class);
        return ((RealTimeFragment) ((CommonPagerAdapter) study.learnviewPageDetail.getAdapter()).getItem(0)).laoDongInformationAdapter.getData();
    }
}
