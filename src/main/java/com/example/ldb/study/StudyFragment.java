/*
 * Builds the study screen: a pager of five RealTimeFragment tabs tied to a sliding tab strip. The
 * pages are made on the first lazyLoad only. Each tab's fragment gets the entry of pos at the same
 * index. The tab strip follows the pager once the adapter is set.
 */
package com.example.ldb.study;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.ldb.R;
import com.example.ldb.study.adpter.CommonPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.liss.baselibrary.base.RxLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习的fragment
 */
public class StudyFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read by index alongside tabNames, so it needs at least as many entries as there are tab
     * names, or pos[i] throws ArrayIndexOutOfBoundsException.
     */
    private String[] pos = {"1", "2",
            "3", "4", "5"};
    @BindView(R.id.viewPager_learn)
    ViewPager learnviewPageDetail;
    @BindView(R.id.stl_learn)
    SlidingTabLayout LearnTabList;
    private CommonPagerAdapter videoTabViewPagerAdt;


    public StudyFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_study;
    }

    @Override
    public void finishCreateView(Bundle state) {
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Keeps the tabs from being built twice; without it a second lazyLoad would add five more
     * names and fragments to the same lists.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void lazyLoad() {
        if (isFirstLoad) {
            initViewPager();
            isFirstLoad = false;
        }

    }

    private void initViewPager() {
        tabNames.add("劳动知识");
        tabNames.add("民俗知识");
        tabNames.add("国学知识");
        tabNames.add("农业科技");
        tabNames.add("新闻时事");

        for (int i = 0; i < tabNames.size(); i++) {
            if (tabNames != null && tabNames.size() > 0) {
                // Tab i gets pos[i], e.g. the third tab's fragment is made with "3".
                fragments.add(new RealTimeFragment(pos[i]));
            }
        }
        if (tabNames.isEmpty()) {
            return;
        }

        videoTabViewPagerAdt = new CommonPagerAdapter(getChildFragmentManager(), tabNames, fragments);
        // Keeps one page on each side of the current one alive, so a neighbouring tab is not
        // rebuilt when swiped to.
        learnviewPageDetail.setOffscreenPageLimit(1);

        learnviewPageDetail.setAdapter(videoTabViewPagerAdt);

        // The tab strip takes its pages from the pager, so the adapter is set on the pager before
        // this.
        LearnTabList.setViewPager(learnviewPageDetail);
        LearnTabList.setCurrentTab(0);
        learnviewPageDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


}
