/*
 * Lists the articles of one category, picked by the typeIds string given to the constructor, under
 * a banner of featured items, with pull-to-refresh. The first lazyLoad requests both the list and
 * the banner; later lazy loads do nothing, and only a pull refresh fetches the list again. Tapping
 * a banner or a list item opens InformationDetailActivity with id, title, source and release time
 * as extras under the keys that activity reads. Requests run on the io scheduler and change the
 * adapter or banner on the main thread.
 */
package com.example.ldb.study;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.adapter.ImageTitleAdapter;
import com.example.ldb.home.bean.DataBean;
import com.example.ldb.home.bean.HomeIndexBean;
import com.example.ldb.study.adpter.LaoDongInformationAdapter;
import com.example.ldb.study.bean.LaoDongResponseBean;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxLazyFragment;
import com.liss.baselibrary.widget.CustomLoadMoreView;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//实时新闻
public class RealTimeFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "RealTimeFragment";

    @BindView(R.id.x_banner_study)
    Banner xBannerStudy;
    @BindView(R.id.home_realtime_ry)
    RecyclerView homeRealtimeRy;
    LaoDongInformationAdapter laoDongInformationAdapter;
    @BindView(R.id.srl_study_one)
    SwipeRefreshLayout srlStudyOne;
    /**
     * Category number as text; cases "1" to "5" are handled. An empty string makes infoData do
     * nothing.
     */
    private String typeIds = "";

    public RealTimeFragment(String typeIds) {
        this.typeIds = typeIds;
    }

    /**
     * Guards lazyLoad so the list and the banner are fetched only once per fragment instance.
     */
    private boolean isFirstLoad = true;

    /**
     * Banner items from the latest getHomeIndex reply. The banner click handler reads this field
     * by position.
     */
    private ArrayList<HomeIndexBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    public void finishCreateView(Bundle state) {
        //设置下拉刷新进度圈的位置
        srlStudyOne.setOnRefreshListener(this);
        // The refresh circle scales in and moves between offsets 50 and 150 px from the top.
        srlStudyOne.setProgressViewOffset(true, 50, 150);
    }

    @Override
    protected void lazyLoad() {
        if (isFirstLoad) {
            infoData();
            getHomeBanner();
            // getAdapter creates and binds the adapter if needed, so the load-more view is set
            // even before the list reply arrives.
            getAdapter().setLoadMoreView(new CustomLoadMoreView());
            isFirstLoad = false;
        }
    }

    private void getHomeBanner() {
        // Fetches the banner items with "10" as the second argument.
        RetrofitHelper.getService().getHomeIndex(ACacheUtils.getInstance().getToken(),
                "10")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeIndexBean -> {
                    // Replaces the field so later banner taps index the same list the banner was
                    // just built from.
                    dataBeans = (ArrayList<HomeIndexBean.DataBean>) homeIndexBean.getData();
                    initLocalImage(dataBeans);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void initLocalImage(ArrayList<HomeIndexBean.DataBean> bigFeaturesBeans) {
        // The adapter's items come from DataBean.getTestData3 applied to the reply. The indicator
        // sits on the right with a 12 dp bottom margin, and the banner corners are rounded by 5
        // dp.
        xBannerStudy.setAdapter(new ImageTitleAdapter(DataBean.getTestData3( bigFeaturesBeans)));
        xBannerStudy.setIndicator(new CircleIndicator(getContext()));
        xBannerStudy.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

        xBannerStudy.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
        xBannerStudy.setBannerRound(BannerUtils.dp2px(5));

        xBannerStudy.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Opens the detail screen only when MyUtils.isFastClick() returns true.
                if (MyUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), InformationDetailActivity.class)
                            .putExtra("id", dataBeans.get(position).getId() + "")
                            .putExtra("title",dataBeans.get(position).getTitle())
                            .putExtra("source",dataBeans.get(position).getSource())
                            .putExtra("time",dataBeans.get(position).getReleaseTime())
                    );
                }
            }
        });

    }

    /**
     * Created once with null data; bindToRecyclerView also attaches it to homeRealtimeRy.
     */
    private LaoDongInformationAdapter getAdapter() {
        if (laoDongInformationAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            homeRealtimeRy.setLayoutManager(manager);
            laoDongInformationAdapter = new LaoDongInformationAdapter(getActivity(), null);
            laoDongInformationAdapter.bindToRecyclerView(homeRealtimeRy);
            laoDongInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast item and getItem(position) read the same entry of this adapter:
                    // title, source and time come from one, the id from the other.
                    LaoDongResponseBean.DataBean dataBean = (LaoDongResponseBean.DataBean) adapter.getData().get(position);
                    if (MyUtils.isFastClick()) {
                        startActivity(new Intent(getActivity(), InformationDetailActivity.class)
                                .putExtra("id", getAdapter().getItem(position).getId() + "")
                                .putExtra("title",dataBean.getTitle())
                                .putExtra("source",dataBean.getSource())
                                .putExtra("time",dataBean.getReleaseTime())
                        );
                    }
                }
            });

        }
        return laoDongInformationAdapter;
    }

    //判断新闻类型 请求对应数据
    public void infoData() {

        // A non-empty typeIds is parsed to an int, and a non-numeric value throws
        // NumberFormatException. A number outside 1 to 5 matches no case, so nothing is loaded.
        if (!typeIds.isEmpty() && !typeIds.equals("")) {
            switch (Integer.parseInt(typeIds)) {

                // Cases 1 to 5 differ only in the service method called (getLaoDong, getMinSu,
                // getGuoXue, getNongYe, getXinWen). Each passes typeIds and shares the same reply
                // handling.
                case 1:
                    Log.e(TAG, "devlog::请求劳动知识新闻");
                    RetrofitHelper.getService().getLaoDong(ACacheUtils.getInstance().getToken(),
                            typeIds)
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(laoDongResponseBean -> {

                                // Only code 0 replaces the list. Any other code, or an error,
                                // leaves the current items in place.
                                if (laoDongResponseBean.getCode() == 0) {
                                    getAdapter().setNewData(laoDongResponseBean.getData());
                                    getAdapter().notifyDataSetChanged();
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            });


                    break;
                case 2:

                    RetrofitHelper.getService().getMinSu(ACacheUtils.getInstance().getToken(),
                            typeIds)
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(laoDongResponseBean -> {

                                if (laoDongResponseBean.getCode() == 0) {
                                    getAdapter().setNewData(laoDongResponseBean.getData());
                                    getAdapter().notifyDataSetChanged();
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            });
                    break;
                case 3:

                    RetrofitHelper.getService().getGuoXue(ACacheUtils.getInstance().getToken(),
                            typeIds)
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(laoDongResponseBean -> {

                                if (laoDongResponseBean.getCode() == 0) {
                                    getAdapter().setNewData(laoDongResponseBean.getData());
                                    getAdapter().notifyDataSetChanged();
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            });
                    break;
                case 4:

                    RetrofitHelper.getService().getNongYe(ACacheUtils.getInstance().getToken(),
                            typeIds)
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(laoDongResponseBean -> {

                                if (laoDongResponseBean.getCode() == 0) {
                                    getAdapter().setNewData(laoDongResponseBean.getData());
                                    getAdapter().notifyDataSetChanged();
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            });
                    break;
                case 5:

                    RetrofitHelper.getService().getXinWen(ACacheUtils.getInstance().getToken(),
                            typeIds)
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(laoDongResponseBean -> {

                                if (laoDongResponseBean.getCode() == 0) {
                                    getAdapter().setNewData(laoDongResponseBean.getData());
                                    getAdapter().notifyDataSetChanged();
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            });
                    break;
            }
        }

    }


    @Override
    public int getLayoutResId() {
        return R.layout.realtime_frag;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Refresh reloads only the list, not the banner. setRefreshing(false) runs right after the
        // request starts, so the spinner hides before the reply arrives.
        infoData();
        srlStudyOne.setRefreshing(false);
    }
}
