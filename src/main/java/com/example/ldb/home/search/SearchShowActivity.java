/*
 * Shows the search results for the query passed in the launching Intent's "select" extra. It
 * builds two tabs, each a SearchShowFragment given type 1 or 2 and the same query, and pages them
 * with a ViewPager that the SlidingTabLayout follows. The query also becomes the hint of the
 * search box. The arrow click and the back key share one path: post a
 * "REFRESH_SEARCH_HISTORY_LIST" EventMessage on the default EventBus, then finish.
 */
package com.example.ldb.home.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ldb.R;
import com.example.ldb.study.adpter.CommonPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//搜索结果展示界面
public class SearchShowActivity extends RxBaseActivity {
    @BindView(R.id.iv_my_search_show_arroe)
    ImageView ivMySearchShowArroe;
    @BindView(R.id.et_search_show_select)
    EditText etSearchShowSelect;
    @BindView(R.id.ll_home_all_search_show)
    LinearLayout llHomeAllSearchShow;
    @BindView(R.id.tv_go_search_show)
    TextView tvGoSearchShow;
    @BindView(R.id.rl_title_bar_my_search_show)
    RelativeLayout rlTitleBarMySearchShow;
    @BindView(R.id.stl_search_show)
    SlidingTabLayout stlSearchShow;
    @BindView(R.id.search_show_viewPager)
    ViewPager searchShowViewPager;
    private CommonPagerAdapter socialCommonPagerAdapter;
    /**
     * Parallel lists: the title at index i labels the fragment at index i, so entries must be
     * added in pairs and in the same order.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private String select;


    @Override
    public void initViews(Bundle savedInstanceState) {


        // getStringExtra returns null when the extra is absent, and that value goes unchanged to
        // both fragments and to setHint.
        select = getIntent().getStringExtra("select");

        initViewPager(select);

        etSearchShowSelect.setHint(select);
    }

    /**
     * 初始化ViewPager和添加了tab
     *
     */
    private void initViewPager(String select) {
        tabNames.add("文章");
        tabNames.add("视频");
        fragments.add(new SearchShowFragment(1, select));
        fragments.add(new SearchShowFragment(2, select));


        if (tabNames.isEmpty()) {
            return;
        }
        socialCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabNames, fragments);
        // A limit of 1 keeps the neighbouring page alive, so with two tabs both fragments stay
        // created and switching tabs does not reload them.
        searchShowViewPager.setOffscreenPageLimit(1);
        searchShowViewPager.setAdapter(socialCommonPagerAdapter);
        // Called after setAdapter so the tab strip has a populated pager to follow; swiping and
        // tapping tabs then stay in sync.
        stlSearchShow.setViewPager(searchShowViewPager);
        stlSearchShow.setCurrentTab(0);

        searchShowViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_my_search_show_arroe)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_search_show_arroe :
                // The event is posted before finish so that subscribers elsewhere can refresh the
                // search history list; the string must match what they check.
                EventBus.getDefault().post(new EventMessage<>("REFRESH_SEARCH_HISTORY_LIST"));
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Routes back through the click handler, so leaving by the back key also posts the refresh
        // event; this works because the arrow's id matches the switch case, and finish() closes
        // the screen in place of super.onBackPressed().
        onViewClicked(ivMySearchShowArroe);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_show_activity;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
