/*
 * Home tab. The first time it becomes visible, it asks for location, storage and phone-state
 * permissions, shows a city name taken from LocationUtils, and starts four server requests: banner
 * items, featured activities, the lesson list and a remind list whose size is displayed. Every
 * request uses RetrofitHelper with the cached token, runs on the io scheduler, delivers on the
 * main thread and is bound to the fragment's lifecycle; errors are only printed. Pull-to-refresh
 * reloads only the activities and the lessons. Both RecyclerView adapters are created on the first
 * result and reused after that. Banner clicks, shortcut buttons and lesson taps open other screens
 * behind a MyUtils.isFastClick check.
 */
package com.example.ldb.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.adapter.HomeTeacherLessonAdapter;
import com.example.ldb.home.adapter.ImageTitleAdapter;
import com.example.ldb.home.adapter.SpecialActivityAdapter;
import com.example.ldb.home.bean.DataBean;
import com.example.ldb.home.bean.GetSpecialBean;
import com.example.ldb.home.bean.HomeIndexBean;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.home.lesson.LessonDatailActivity;
import com.example.ldb.home.lesson.TeacherLessonActivity;
import com.example.ldb.home.remind.HomeRemindActivity;
import com.example.ldb.home.search.SearchActivity;
import com.example.ldb.home.task.SpecialDetailActivity;
import com.example.ldb.home.task.TaskActivity;
import com.example.ldb.home.test.EvaluaActivity;
import com.example.ldb.home.vrschool.VrSchoolActivity;
import com.example.ldb.study.InformationDetailActivity;
import com.example.ldb.utils.LocationUtils;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.utils.SharedPreferencesUtil;
import com.liss.baselibrary.base.RxLazyFragment;
import com.liss.baselibrary.widget.ExStaggeredGridLayoutManager;
import com.liss.baselibrary.widget.MyDecorationOne;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "HomeFragment";

    @BindView(R.id.imageview_arrow_one)
    ImageView imageviewArrowOne;
    @BindView(R.id.tv_address_name_one)
    TextView tvAddressNameOne;
    @BindView(R.id.srl_home_one)
    SwipeRefreshLayout srlHomeOne;
    @BindView(R.id.nsv_home_new)
    NestedScrollView nsvHomeNew;
    @BindView(R.id.x_banner)
    Banner xBanner;
    @BindView(R.id.rv_hotpoint)
    RecyclerView rvHotpoint;
    @BindView(R.id.rl_home_message)
    RecyclerView rlHomeMessage;
    @BindView(R.id.ll_home_course_all_search)
    LinearLayout llHomeCourseAllSearch;
    @BindView(R.id.ll_home_course_search)
    LinearLayout llHomeCourseSearch;
    @BindView(R.id.iv_home_course_all_wechat)
    ImageView ivHomeCourseAllWechat;
    @BindView(R.id.tv_shop_car_count)
    TextView tvShopCarCount;
    @BindView(R.id.shop_car)
    RelativeLayout shopCar;
    @BindView(R.id.tv_home_guide)
    TextView tvHomeGuide;
    @BindView(R.id.tv_home_test)
    TextView tvHomeTest;
    @BindView(R.id.tv_home_task)
    TextView tvHomeTask;
    @BindView(R.id.tv_home_vr)
    TextView tvHomeVr;
    @BindView(R.id.ll_home_child_hotpoint)
    LinearLayout llHomeChildHotpoint;
    @BindView(R.id.ll_home_child_message)
    LinearLayout llHomeChildMessage;

    /**
     * Makes lazyLoad start the initial requests once per fragment instance, even if lazyLoad is
     * called again.
     */
    private boolean isFirstLoad = true;
    /**
     * Replaced by each getHomeIndex result. The banner click listener indexes this field by
     * position, so it must stay in step with the list given to the banner adapter.
     */
    private ArrayList<HomeIndexBean.DataBean> data = new ArrayList<HomeIndexBean.DataBean>();
    /**
     * Stays null until getSpecialActivityAdapter builds it on the first special-activity response.
     */
    SpecialActivityAdapter specialActivityAdapter;
    HomeTeacherLessonAdapter homeTeacherLessonAdapter;


    @Override
    public void onRefresh() {
        getSpecial();
        getCourseLessonList();
        // The requests are asynchronous, so the spinner is turned off as soon as they are issued,
        // not when their data arrives.
        srlHomeOne.setRefreshing(false);
    }

    @Override
    protected void lazyLoad() {
        if (isFirstLoad) {
            // This permission path also fills in the city name; the four requests below start
            // without waiting for it.
            getPermision();
            getHomeBanner();
            getSpecial();
            getCourseLessonList();
            getInformationCount();  //获取新的资讯数量

            isFirstLoad = false;
        }
    }

    /*获取新的消息*/
    public void getInformationCount() {
        // getData() is used as a list here, and its size is displayed as the count.
        RetrofitHelper.getService().getMessageRemindCount(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> {
                    // For example, a list of three entries shows "3", and an empty list shows "0".
                    if (!beans.getData().isEmpty() && !beans.getData().equals("")) { //有新资讯显示
                        tvShopCarCount.setText("" + beans.getData().size());
                    }else {
                        tvShopCarCount.setText("" + 0);
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The spinner scales in while moving from offset 50 to 150 pixels.
        srlHomeOne.setOnRefreshListener(this);
        //设置刷新圆圈的位置，显示的更加好看一点
        srlHomeOne.setProgressViewOffset(true, 50, 150);
    }

//..............................................................获取定位权限....................................................................

    public void getPermision() {
        // Below API 23 nothing is requested and getCityName is not called on this path.
        if (Build.VERSION.SDK_INT >= 23) { //判断版本公式  Build.VERSION.SDK_INT >= 23
            // All five permissions must already be granted to skip the request; if any one is
            // missing, the full set is requested again.
            if (!(getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
                // The answer arrives in onRequestPermissionsResult, which does not check this
                // code.
                requestPermissions(perms, 116);//自定义的code
            } else {
                getCityName();
            }
        }
    }

    //授权返回 grantResults 为结果，PERMISSION_GRANTED为通过，PERMISSION_DENIED 为拒绝。
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The result array is empty when the request is interrupted; in that case the default city
        // id is saved.
        if (grantResults.length != 0) {
            // Only the first result, coarse location, decides this branch. getCityName runs on
            // every path, so the label is set even without the permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCityName();
            } else {
                Log.e("devuser", ":没有获取到定位权限 ");
                //没有获取到位置信息，使用默认城市ID 20
                getCityName();
                SharedPreferencesUtil.saveCityID(getActivity(), "selectedcityId", 20);
            }
        } else {
            //没有获取到位置信息，使用默认城市ID 20
            getCityName();
            SharedPreferencesUtil.saveCityID(getActivity(), "selectedcityId", 20);
        }
    }

    /*获取定位的城市*/
    private void getCityName() {
        // cityName is read right after this call, so the label shows whatever value
        // LocationUtils.cityName holds when the call returns.
        LocationUtils.getCNByLocation(getContext());
        Log.e(TAG, "devuser + : " + LocationUtils.cityName);
        tvAddressNameOne.setText(getProvinceCutString(LocationUtils.cityName));  //去掉末尾的省/市
        SharedPreferencesUtil.saveCityName(getActivity(), "locationcity", getProvinceCutString(LocationUtils.cityName) + "");
    }

    /**
     * The test is a contains check, and the cut always drops the final character. For example, a
     * three-character name ending in 省 keeps its first two characters. A null or empty name
     * becomes the fixed default.
     */
    private String getProvinceCutString(String provinceName) {
        if (!TextUtils.isEmpty(provinceName)) {
            if (provinceName.contains("省") || provinceName.contains("市"))
                return provinceName.substring(0, provinceName.length() - 1);
        } else {
            provinceName = "广东";
        }
        return provinceName;
    }

    /*获取首页数据*/
    private void getHomeBanner() {
        RetrofitHelper.getService().getHomeIndex(ACacheUtils.getInstance().getToken(), "10")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> {
                    List<String> list = new ArrayList<>();
                    // The cast requires getData() to return an ArrayList at runtime.
                    data = (ArrayList<HomeIndexBean.DataBean>) beans.getData();
                    initLocalImage(data);
                }, e -> {
                    e.printStackTrace();
                });

    }

    /*实现轮播图片加载*/
    private void initLocalImage(ArrayList<HomeIndexBean.DataBean> list) {
        xBanner.setAdapter(new ImageTitleAdapter(DataBean.getTestData3(list)));
        xBanner.setIndicator(new CircleIndicator(getContext()));
        xBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // Right margin is BannerConfig.INDICATOR_MARGIN, and bottom margin is 12 dp converted to
        // pixels; the banner corners are rounded by 5 dp.
        xBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
        xBanner.setBannerRound(BannerUtils.dp2px(5));
        //设置轮播图点击监听事件
        xBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int i) {
                if (MyUtils.isFastClick()) {
                    // The id is sent as a string, together with the clicked item's title, source
                    // and release time.
                    startActivity(new Intent(getActivity(), InformationDetailActivity.class)
                            .putExtra("id", data.get(i).getId() + "")
                            .putExtra("title", data.get(i).getTitle())
                            .putExtra("source", data.get(i).getSource())
                            .putExtra("time", data.get(i).getReleaseTime()));
                }
            }
        });
    }

    /*首页获取精彩活动数据*/
    private void getSpecial() {
        RetrofitHelper.getService().getSpecial(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> {
                    // The header and the list are hidden together when the list is empty. The
                    // adapter still receives the empty list, so old rows are cleared.
                    if (!beans.getData().isEmpty() && beans.getData().size() != 0) {
                        llHomeChildHotpoint.setVisibility(View.VISIBLE);
                        rvHotpoint.setVisibility(View.VISIBLE);
                    } else {
                        llHomeChildHotpoint.setVisibility(View.GONE);
                        rvHotpoint.setVisibility(View.GONE);
                    }
                    getSpecialActivityAdapter().setNewData(beans.getData());
                }, e -> {
                    e.printStackTrace();
                });
    }

    /*创建特殊活动的adapter*/
    private SpecialActivityAdapter getSpecialActivityAdapter() {
        // The layout manager, animation and click listener are set once. Nested scrolling is off
        // so the enclosing NestedScrollView does the scrolling.
        if (specialActivityAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvHotpoint.setLayoutManager(layoutManager);
            rvHotpoint.setNestedScrollingEnabled(false);
            specialActivityAdapter = new SpecialActivityAdapter(null, getContext());
            specialActivityAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With false, the alpha-in animation plays each time a row scrolls into view, not only
            // the first time.
            specialActivityAdapter.isFirstOnly(false);
            specialActivityAdapter.bindToRecyclerView(rvHotpoint);
            specialActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The item is read from the adapter's current data, so it matches the visible
                    // row even after a refresh.
                    GetSpecialBean.DataBean dataBean = (GetSpecialBean.DataBean) adapter.getData().get(i);
                    startActivity(new Intent(getActivity(), SpecialDetailActivity.class)
                            .putExtra("Id", dataBean.getId() + ""));
                }
            });
        }
        return specialActivityAdapter;
    }

    /*首页获取视频课程列表数据*/
    public void getCourseLessonList() {
        RetrofitHelper.getService().getCourseLessonList(ACacheUtils.getInstance().getToken(), "6")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> {
                    // Only code 0 with non-null data replaces the rows; otherwise the previous
                    // rows stay. Unlike in getSpecial, this list is never hidden.
                    if (beans.getCode() == 0) {
                        Log.e(TAG, "devuser::" + MyUtils.listToString(beans.getData()));
                        if (beans.getData() != null) {
                            rlHomeMessage.setVisibility(View.VISIBLE);
                            getHomeChildCourseAdapter().setNewData(beans.getData());
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                });

    }

    @OnClick({R.id.ll_home_course_all_search,
            R.id.iv_home_course_all_wechat,
            R.id.tv_home_guide,
            R.id.tv_home_test,
            R.id.tv_home_task,
            R.id.tv_home_vr,
    })
    public void onViewClicked(View view) {
        // One isFastClick check covers all six buttons.
        if (MyUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.ll_home_course_all_search:
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                    break;
                case R.id.iv_home_course_all_wechat:
                    startActivity(new Intent(getActivity(), HomeRemindActivity.class));
                    break;
                case R.id.tv_home_guide:
                    startActivity(new Intent(getApplicationContext(), TeacherLessonActivity.class));
                    break;
                case R.id.tv_home_test:
                    startActivity(new Intent(getApplicationContext(), EvaluaActivity.class));
                    break;
                case R.id.tv_home_task:
                    startActivity(new Intent(getApplicationContext(), TaskActivity.class));
                    break;
                case R.id.tv_home_vr:
                    startActivity(new Intent(getApplicationContext(), VrSchoolActivity.class));
                    break;
                default:
                    break;
            }
        }
    }


    /*创建老师课程的adapter*/
    private HomeTeacherLessonAdapter getHomeChildCourseAdapter() {
        if (homeTeacherLessonAdapter == null) {
            // Two columns, laid out vertically.
            ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);  //列数、item的改变方向
            rlHomeMessage.setLayoutManager(staggeredGridLayoutManager);
            rlHomeMessage.setNestedScrollingEnabled(false);
            //修改默认的item的Divider间距
            rlHomeMessage.addItemDecoration(new MyDecorationOne(0, 0, 10, 10));

            homeTeacherLessonAdapter = new HomeTeacherLessonAdapter(null, getContext());
            homeTeacherLessonAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            homeTeacherLessonAdapter.isFirstOnly(false);
            homeTeacherLessonAdapter.bindToRecyclerView(rlHomeMessage);
            homeTeacherLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The tapped item, the full list and its index are passed as extras. The list
                    // is cast to Serializable, which works for an ArrayList.
                    VideoClasshourBean.DataBean dataBean = (VideoClasshourBean.DataBean) adapter.getData().get(i);
                    List<VideoClasshourBean.DataBean> dataBeans = adapter.getData();
                    Log.e(TAG, "devuser:::::");
                    // Unlike the special-activity list, this tap is gated by isFastClick.
                    if (MyUtils.isFastClick()) {
                        Log.e(TAG, "devuser::点击跳转去视频播放界面");
                        startActivity(new Intent(getActivity(), LessonDatailActivity.class)
                                .putExtra("videourl", dataBean)
                                .putExtra("allvideo", (Serializable) dataBeans)
                                .putExtra("position", i)
                        );
                    }
                }
            });
        }
        return homeTeacherLessonAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_home;
    }

}
