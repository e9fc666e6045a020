/*
 * Hosts a two-tab task list. The "必选" tab is backed by a MustFragment built with true and the "自选"
 * tab by one built with false. A ViewPager pages between them, and a SlidingTabLayout follows the
 * pager. Tapping the back row closes the screen.
 */
package com.example.ldb.home.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ldb.R;
import com.example.ldb.study.adpter.CommonPagerAdapter;
import com.example.ldb.view.StatusBarHeightView;
import com.flyco.tablayout.SlidingTabLayout;
import com.liss.baselibrary.base.RxBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends RxBaseActivity {


    @BindView(R.id.sbh_task)
    StatusBarHeightView sbhTask;
    @BindView(R.id.ll_home_choose_must)
    LinearLayout llHomeChooseMust;
    @BindView(R.id.stl_task)
    SlidingTabLayout stlTask;
    @BindView(R.id.Activity_all_list_viewPager)
    ViewPager ActivityAllListViewPager;
    /**
     * tabNames and fragments are parallel lists: index i of one names the page and index i of the
     * other supplies it, so entries must be added to both in step.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private CommonPagerAdapter videoTabViewPagerAdt;

    @Override
    public int getLayoutId() {
        return R.layout.layout_task;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initViewPager();
    }

    private void initViewPager() {
        tabNames.add("必选");
        tabNames.add("自选");
        fragments.add(new MustFragment(true));
        fragments.add(new MustFragment(false));
        // Two names were just added, so this is never true here; it keeps the adapter from being
        // built when there are no tabs.
        if (tabNames.isEmpty()) return;
        videoTabViewPagerAdt = new CommonPagerAdapter(getSupportFragmentManager(), tabNames, fragments);
        // Keeps one page on each side of the current one alive, which with two tabs keeps both
        // fragments alive.
        ActivityAllListViewPager.setOffscreenPageLimit(1);
        ActivityAllListViewPager.setAdapter(videoTabViewPagerAdt);
        // Must follow setAdapter, because the tab strip takes its titles and page count from the
        // pager's adapter.
        stlTask.setViewPager(ActivityAllListViewPager);
        stlTask.setCurrentTab(0);
        // All three callbacks of this listener are empty, so page changes trigger nothing extra
        // here.
        ActivityAllListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.ll_home_choose_must})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_choose_must:
                //返回
                finish();
                break;
        }
    }
}
