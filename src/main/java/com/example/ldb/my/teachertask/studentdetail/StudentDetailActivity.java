/*
 * Shows one task's students in two swipeable tabs, submitted and not submitted, under the task
 * title. The task Id, class name and title arrive as intent extras and are packed into each tab
 * fragment's arguments. The fragments then load and list the students themselves. The back arrow
 * closes the screen.
 */
package com.example.ldb.my.teachertask.studentdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

public class StudentDetailActivity extends RxBaseActivity {

    @BindView(R.id.iv_student_detail_arrow)
    ImageView ivStudentDetailArrow;
    @BindView(R.id.tv_show_task_title)
    TextView tvShowTaskTitle;
    @BindView(R.id.title_bar_student_detail)
    RelativeLayout titleBarStudentDetail;
    @BindView(R.id.stl_student_detail)
    SlidingTabLayout stlStudentDetail;
    @BindView(R.id.student_detail_viewPager)
    ViewPager studentDetailViewPager;
    private CommonPagerAdapter socialCommonPagerAdapter;

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as a string; the fragments parse it as a decimal integer for every server call, so it
     * must hold one.
     */
    private String Id;//任务Id
    private String className;
    private String taskTitle;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // An extra that is absent reads as null; a null title shows as empty text, and the
        // fragments receive the null values.
        Id = getIntent().getStringExtra("Id");
        className = getIntent().getStringExtra("className");
        taskTitle = getIntent().getStringExtra("taskTitle");
        tvShowTaskTitle.setText(taskTitle);
        initViewPager();
    }

    private void initViewPager() {
        // Tab order matches the fragment order below: position 0 is submitted (type 1) and
        // position 1 is not submitted (type 2).
        tabNames.add("已提交");
        tabNames.add("未提交");

        // Both fragments get these same values, added to the arguments that hold each one's type.
        // The title goes in under "activityName" because that is the key the fragment reads.
        Bundle bundle = new Bundle();
        bundle.putString("className",className);
        bundle.putString("Id",Id);
        bundle.putString("activityName",taskTitle);
        StudentDetailFragment submittedFragment = new StudentDetailFragment(1);
        // getArguments() is not null here because the int constructor sets a bundle holding the
        // type; putAll adds the shared values beside it.
        submittedFragment.getArguments().putAll(bundle);
        StudentDetailFragment notSubmittedFragment = new StudentDetailFragment(2);
        notSubmittedFragment.getArguments().putAll(bundle);
        fragments.add(submittedFragment);
        fragments.add(notSubmittedFragment);
        if (tabNames.isEmpty()) {
            return;
        }
        socialCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabNames, fragments);
        // Keeps the page next to the current one alive, which with two pages means both fragments
        // stay created.
        studentDetailViewPager.setOffscreenPageLimit(1);
        studentDetailViewPager.setAdapter(socialCommonPagerAdapter);
        // Links the tab strip to the pager so that tab taps and swipes stay in step;
        // setCurrentTab(0) opens on the submitted list.
        stlStudentDetail.setViewPager(studentDetailViewPager);
        stlStudentDetail.setCurrentTab(0);
        studentDetailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_student_detail_activity;
    }

    @OnClick(R.id.iv_student_detail_arrow)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_student_detail_arrow:
                finish();
                break;
        }
    }
}
