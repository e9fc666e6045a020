package com.example.ldb.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Main shell: four tabs through HomePagerAdapter, tab and pager in step, the first Back only warns. */
public class MainShellTest extends HomeTestBase {

    @Test
    public void tabsAndPagerStayInStep() {
        MainActivity main = openHome(STUDENT);
        ViewPager vp = main.findViewById(R.id.vp_main);
        CommonTabLayout tabs = main.findViewById(R.id.tl_main);
        assertEquals(4, vp.getAdapter().getCount());
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", vp.getAdapter().getPageTitle(0));
        assertEquals("我的", vp.getAdapter().getPageTitle(3));

        vp.setCurrentItem(3, false);
        idle();
        assertEquals(3, tabs.getCurrentTab());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertEquals(1, vp.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());

        // back on the home tab its lists are still there
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertEquals(0, vp.getCurrentItem());
        RecyclerView lessons = fragment(main, HomeFragment.class).getView().findViewById(R.id.rl_home_message);
        waitFor("the hot lessons", () -> rows(lessons).size() == home().lessons.size());

        // the second press within 2 s calls System.exit, which a test cannot survive
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出应用", toast());
    }
}
