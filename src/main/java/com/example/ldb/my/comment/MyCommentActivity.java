/*
 * Shows three tabs of the user's own comments, each backed by a MyCommentFragment built with a
 * different type number. Tab names and fragments sit in two parallel lists, so tab i pairs with
 * fragment i. CommonPagerAdapter feeds both lists to the ViewPager, and the SlidingTabLayout is
 * then attached to that pager so tab taps and swipes stay in step. The back arrow closes the
 * screen.
 */
package com.example.ldb.my.comment;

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
import com.flyco.tablayout.SlidingTabLayout;
import com.liss.baselibrary.base.RxBaseActivity;

import java.util.ArrayList;
import java.util.List;

//评论
public class MyCommentActivity extends RxBaseActivity {
    @BindView(R.id.iv_my_comment_arrow)
    ImageView ivMyCommentArrow;
    @BindView(R.id.title_bar_my_comment)
    RelativeLayout titleBarMyComment;
    @BindView(R.id.stl_my_comment)
    SlidingTabLayout stlMyComment;
    @BindView(R.id.my_comment_viewPager)
    ViewPager myCommentViewPager;

    /**
     * Index-aligned with fragments; CommonPagerAdapter reads both lists together.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private CommonPagerAdapter socialCommonPagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_mycomment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initViewPager();
    }

    private void initViewPager() {

        tabNames.add("课程");
        tabNames.add("新闻");
        tabNames.add("圈子");
        // Type 1 loads course comments, 2 news comments and 3 circle comments, matching the tab
        // order above.
        fragments.add(new MyCommentFragment(1));
        fragments.add(new MyCommentFragment(2));
        fragments.add(new MyCommentFragment(3));

        if (tabNames.isEmpty()) return;

        socialCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabNames, fragments);
        // Keeps one page on each side of the current one alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        myCommentViewPager.setOffscreenPageLimit(1);
        myCommentViewPager.setAdapter(socialCommonPagerAdapter);
        //设置tablayout
        stlMyComment.setViewPager(myCommentViewPager);
        // Called after setViewPager so that the tab strip has a pager to select the first page on.
        stlMyComment.setCurrentTab(0);

        myCommentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    /**
     * The only bound click is the back arrow, which finishes the activity.
     */
    @OnClick(R.id.iv_my_comment_arrow)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_comment_arrow:
                finish();
                break;
        }
    }
}
