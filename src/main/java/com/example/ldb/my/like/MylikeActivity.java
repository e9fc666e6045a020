/*
 * Shows the user's saved items as three swipeable pages, one MylikeFragment per kind, under a
 * SlidingTabLayout header. initViews fills matching lists of tab titles and fragments and hands
 * them to a pager adapter. It then links the tab strip to the ViewPager, so swiping pages and
 * tapping tabs stay in step. The back arrow in the title bar closes the screen.
 */
package com.example.ldb.my.like;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class MylikeActivity extends RxBaseActivity {

    @BindView(R.id.stl_my_like)
    SlidingTabLayout stlMyLike;
    @BindView(R.id.my_like_viewPager)
    ViewPager myLikeViewPager;
    @BindView(R.id.sbhv_like_my)
    StatusBarHeightView sbhvLikeMy;
    @BindView(R.id.iv_my_like_arrow)
    ImageView ivMyLikeArrow;
    @BindView(R.id.title_bar_my_like)
    RelativeLayout titleBarMyLike;

    private CommonPagerAdapter socialCommonPagerAdapter;
    private List<String> tabNames = new ArrayList<>();             //TabLayout名字集合
    private List<Fragment> fragments = new ArrayList<>();           //Fragment集合

    @Override
    public void initViews(Bundle savedInstanceState) {
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_like_activity;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    private void initViewPager() {

        // Titles and fragments are added in the same order, so page 0 is type 1, page 1 is type 2
        // and page 2 is type 3. A new tab needs an entry in both lists at the same index.
        tabNames.add("课程");
        tabNames.add("新闻");
        tabNames.add("动态");
        fragments.add(new MylikeFragment(1));
        fragments.add(new MylikeFragment(2));
        fragments.add(new MylikeFragment(3));
        if (tabNames.isEmpty()) return;
        socialCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabNames, fragments);
        // With three pages and a limit of 1, the pager keeps the pages next to the current one
        // alive, so from the middle tab all three fragments stay loaded.
        myLikeViewPager.setOffscreenPageLimit(1);
        // The adapter is set before the tab strip is linked, because the strip builds its tabs
        // from the pager's adapter.
        myLikeViewPager.setAdapter(socialCommonPagerAdapter);
        /**Viewpager与Tabalayout联动**/
        stlMyLike.setViewPager(myLikeViewPager);
        /**设置当前页**/
        stlMyLike.setCurrentTab(0);
        myLikeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    @OnClick(R.id.iv_my_like_arrow)
    public void onViewClicked(View view) {
        // Only the back arrow is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_my_like_arrow:
                finish();
                break;
        }
    }
}
