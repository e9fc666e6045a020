/*
 * Hosts two TeacherTaskFragment pages, of type 1 and type 2, in a ViewPager with a sliding tab
 * strip, and has a button that opens TaskPublishActivtity. initViews fills tabNames and fragments
 * in step, so tab i labels fragment i, then hands both lists to CommonPagerAdapter and links the
 * tab strip to the pager.
 */
package com.example.ldb.my.teachertask;

import android.content.Intent;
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

public class TeacherTaskPublishActivity extends RxBaseActivity {


    @BindView(R.id.sbhv_home_teacher)
    StatusBarHeightView sbhvHomeTeacher;
    @BindView(R.id.iv_teacher_task_arrow)
    ImageView ivTeacherTaskArrow;
    @BindView(R.id.title_bar_teacher_task)
    RelativeLayout titleBarTeacherTask;
    @BindView(R.id.stl_teacher_task)
    SlidingTabLayout stlTeacherTask;
    @BindView(R.id.teacher_task_viewPager)
    ViewPager teacherTaskViewPager;

    private CommonPagerAdapter socialCommonPagerAdapter;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_teacher_task_publish;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        initViewPager();
    }

    private void initViewPager() {
        //初始化头部tab数据

        tabNames.add("进行中");
        tabNames.add("已结束");

        // The number passed is the fragment's type and must line up with the tab at the same
        // index: 1 with the first title, 2 with the second.
        fragments.add(new TeacherTaskFragment(1));
        fragments.add(new TeacherTaskFragment(2));
        if (tabNames.isEmpty())
            return;
        socialCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabNames, fragments);
        //设置ViewPager适配器
        teacherTaskViewPager.setOffscreenPageLimit(1);
        teacherTaskViewPager.setAdapter(socialCommonPagerAdapter);
        //会SlidingTabLayout和ViewPager关联
        stlTeacherTask.setViewPager(teacherTaskViewPager);
        //设置默认选择的tab
        stlTeacherTask.setCurrentTab(0);
        //监听ViewPager页面切换
        teacherTaskViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    @OnClick({R.id.iv_teacher_task_arrow,R.id.rtv_publish_go})
    public void onViewClicked(View view) {
        // Both ids reach this method through @OnClick: the arrow ends this activity, and
        // rtv_publish_go starts the publish screen on top of it.
        switch (view.getId()) {
            case R.id.iv_teacher_task_arrow:
                finish();
                break;
            case R.id.rtv_publish_go:
                startActivity(new Intent(TeacherTaskPublishActivity.this, TaskPublishActivtity.class));
                break;
        }
    }
}
