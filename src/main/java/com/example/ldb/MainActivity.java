/*
 * Runs the app's four-page main screen: a ViewPager of fragments kept in step with a bottom
 * CommonTabLayout, plus a startup request for storage and location permissions and a
 * press-back-twice exit. initViews sets the status bar, then builds tab labels and icons, hands
 * labels and fragments to HomePagerAdapter, and wires two listeners so a tab tap moves the pager
 * and a swipe highlights the tab. Permission checking runs only after the pager is set up. Missing
 * permissions are gathered and asked for in one request, and the result callback toasts on each
 * denial.
 */
package com.example.ldb;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.ldb.adpter.HomePagerAdapter;
import com.example.ldb.bean.CategoryBean;
import com.example.ldb.home.HomeFragment;
import com.example.ldb.my.MyFragment;
import com.example.ldb.social.SocialFragment;
import com.example.ldb.study.StudyFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.liss.baselibrary.widget.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends RxBaseActivity {

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tl_main)
    CommonTabLayout tlMain;

    private HomePagerAdapter pagerAdapter;
    /**
     * Indexed in parallel with tabNames; each icon array must hold at least as many entries as
     * tabNames, or the loop below throws ArrayIndexOutOfBoundsException.
     */
    private int[] mIconUnSelectIds;
    private int[] mIconSelectIds;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    private static final String[] permissionsArray = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Filled only by checkRequiredPermission with the permissions not yet granted; it is never
     * cleared.
     */
    private List<String> permissionsList = new ArrayList<>();
    private List<CategoryBean.DataBean> tabNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.translucent));
        initViewPager();
        checkRequiredPermission();
    }

    private void initViewPager() {
        tabNames.add(new CategoryBean.DataBean(1, "首页"));
        tabNames.add(new CategoryBean.DataBean(2, "学习"));
        tabNames.add(new CategoryBean.DataBean(3, "圈子"));
        tabNames.add(new CategoryBean.DataBean(4, "我的"));
        mIconSelectIds = new int[]{R.mipmap.icon_home_selected, R.mipmap.icon_study_selected, R.mipmap.icon_my_circle_selected, R.mipmap.icon_my_selected};
        mIconUnSelectIds = new int[]{R.mipmap.icon_home_normal, R.mipmap.icon_study_normal, R.mipmap.icon_my_circle_normal, R.mipmap.icon_my_normal};

        // Builds one TabEntity per tab, taking the label from tabNames and the selected and
        // unselected icons from the same index.
        for (int i = 0; i < tabNames.size(); i++) {
            mTabEntities.add(new TabEntity(tabNames.get(i).getName(), mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        // The tab names and the fragment list are both in home, study, circle, my order, so page i
        // shows fragment i under tab label i.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabNames, getFragments());
        vpMain.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive, so a neighbouring tab opens
        // without rebuilding its fragment.
        vpMain.setOffscreenPageLimit(1);
        //绑定
        tlMain.setTabData(mTabEntities);
        tlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the page with no scroll animation.
                vpMain.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //监听
        vpMain.clearOnPageChangeListeners();
        // Earlier page listeners are cleared above so that only this listener maps a settled page
        // back to its tab.
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tlMain.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Creates the fragments only when the list is empty, so repeated calls return the same four
     * instances in tab order.
     */
    private List<Fragment> getFragments() {
        if (fragments.isEmpty()) {
            fragments.add(new HomeFragment());//首页
            fragments.add(new StudyFragment());//学习
            fragments.add(new SocialFragment());//圈子
            fragments.add(new MyFragment());//我的
        }
        return fragments;
    }

    /**
     * Checks all four permissions in permissionsArray and requests only the missing ones; if every
     * one is already granted, no dialog appears.
     */
    private void checkRequiredPermission() {
        //校验权限
        for (String permission : permissionsArray
        ) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        if (permissionsList.size() != 0) {
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // permissions and grantResults run in parallel, so the toast is shown once for
                // each denied entry; two denials mean two toasts.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort("您拒绝了部分权限可能会导致应用出现异常");
                    }
                }
                break;
            default:
                break;
        }
        // Passes the result on to the base class whatever the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected boolean isRegisterEvent() {
        // Returning true makes the base class deliver messages to onEventBus.
        return true;
    }

    @Override
    public void onEventBus(EventMessage message) {

        switch (message.getAction()) {

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }


    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long mExitTime;

    /**
     * 点击返回键，退出应用
     */
    public void exit() {
        // Example: a press at time t sets mExitTime to t; a press at t+1500 finishes and exits,
        // while a press at t+2500 shows the toast again and restarts the 2000 ms window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showShort("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // finish closes the activity, then System.exit(0) ends the whole process.
            System.exit(0);
        }
    }

    /**
     * Static helper: Glide loads the url and centerCrop scales it to fill the ImageView, trimming
     * whatever overflows.
     */
    public static void loadImage(Context mContext, String url, ImageView iv) {

        Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop()).into(iv);
    }
}
