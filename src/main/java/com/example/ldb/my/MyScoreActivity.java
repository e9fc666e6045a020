/*
 * Shows the user's score screen: the total passed in through the intent, week and month scores
 * fetched once, and a paged list of score records with pull-to-refresh and load-more. initViews
 * calls initData, which sends three token-authenticated Retrofit requests. Each is bound to the
 * activity lifecycle, runs on the io scheduler and delivers on the main thread. Paging state lives
 * in pagerIndex and isRefresh. onRefresh resets them to page 1 and replace mode, the adapter's
 * load-more callback switches to append mode and advances the page, and getMywater reads both when
 * its response arrives. The list adapter is built lazily by getMyWaterAdapter on first use.
 */
package com.example.ldb.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.Adapter.MyWaterAdapter;
import com.example.ldb.utils.selfdesign.CustomLinearLayoutManager;
import com.example.ldb.view.StatusBarHeightView;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.widget.CustomLoadMoreView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyScoreActivity extends RxBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.sbhv_home_my)
    StatusBarHeightView sbhvHomeMy;
    @BindView(R.id.iv_concel_back_score)
    ImageView ivConcelBackScore;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_week_sorce)
    TextView tvWeekSorce;
    @BindView(R.id.tv_month_sorce)
    TextView tvMonthSorce;
    @BindView(R.id.iv_ranklist)
    ImageView ivRanklist;
    @BindView(R.id.tv_title_rankinglist)
    TextView tvTitleRankinglist;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_title_change)
    TextView tvTitleChange;
    @BindView(R.id.rv_score_detail)
    RecyclerView rvScoreDetail;
    @BindView(R.id.rv_nodata_search)
    RelativeLayout rvNodataSearch;
    @BindView(R.id.srl_water_list)
    SwipeRefreshLayout srlWaterList;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.tv_total_score_real)
    TextView tvTotalScoreReal;
    /**
     * Total score text read from the "totalscore" intent extra and shown as is.
     */
    private String score;
    private MyWaterAdapter myWaterAdapter;
    /**
     * True means the next list response replaces the rows and false means it is appended; it
     * starts true so the first load from initData replaces.
     */
    private boolean isRefresh=true;
    /**
     * One-based page number sent with the list request; after two load-more calls it is 3.
     */
    private int pagerIndex=1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_score;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.translucent));
        initData();
    }

    private void initData() {
        score = getIntent().getStringExtra("totalscore");
        tvTotalScoreReal.setText(score);
        // Scales the spinner in and places it between offsets 0 and 100 pixels from the top.
        srlWaterList.setProgressViewOffset(true, 0, 100);
        srlWaterList.setOnRefreshListener(this);

        // This first call creates the adapter and binds it to the RecyclerView before any response
        // arrives.
        getMyWaterAdapter().setLoadMoreView(new CustomLoadMoreView());
        setStatusView(srlWaterList);
        //周分数
        getWeekScore();
        //月分数
        getMonthScore();
        //积分明细
        getMywater();

    }

    private void getWeekScore() {
        // The week, month and detail requests run independently; on error the week and month ones
        // only print the trace, and their views keep their old text.
        RetrofitHelper.getService().getWeekScore(ACacheUtils.getInstance().getToken())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The empty-string concatenation turns the value into text before it is set.
                    tvWeekSorce.setText(""+bean.getData().getNumerical());
                }, Throwable::printStackTrace);
    }

    private void getMonthScore() {
        RetrofitHelper.getService().getMonthScore(ACacheUtils.getInstance().getToken())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    tvMonthSorce.setText(""+bean.getData().getNumerical());
                }, Throwable::printStackTrace);
    }

    private void getMywater() {
        // The page index goes as a string, for example "2" for the second page.
        RetrofitHelper.getService().getMyWater(ACacheUtils.getInstance().getToken(),""+pagerIndex)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code 0 updates the list; any other code fails as an error does.
                    if (bean.getCode() == 0) {
                        // Any code-0 response stops the spinner, even one with no records.
                        srlWaterList.setRefreshing(false);
                        // An empty page marks load-more as ended and returns before the rows are
                        // touched.
                        if (bean.getData().getRecords().isEmpty()) {
                            getMyWaterAdapter().loadMoreEnd();
                            return;
                        }
                        // Refresh replaces the whole list with page 1, while load-more appends the
                        // new page after the existing rows.
                        if (isRefresh) {
                            getMyWaterAdapter().setNewData(bean.getData().getRecords());
                        } else {
                            getMyWaterAdapter().addData(bean.getData().getRecords());
                        }
                        // Marks this page done so the adapter may request the next one when the
                        // user scrolls to the end.
                        getMyWaterAdapter().loadMoreComplete();

                    } else {
                        waterFailed();
                    }
                }, e -> {
                    e.printStackTrace();
                    waterFailed();
                });

    }

    /**
     * A failed page stops the refresh spinner; a failed load-more steps the page back, so that
     * tapping the footer asks for the same page again.
     */
    private void waterFailed() {
        srlWaterList.setRefreshing(false);
        if (!isRefresh) {
            // For example, a failed request for page 3 puts pagerIndex back to 2, so the retried
            // load-more raises it to 3 again.
            pagerIndex -= 1;
            getMyWaterAdapter().loadMoreFail();
        }
    }

    /**
     * Bound through the generated view binding for the back icon and the ranking-list entry.
     */
    @OnClick({R.id.iv_concel_back_score, R.id.rv_go_to_rinklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_concel_back_score:
                finish();
                break;
            case R.id.rv_go_to_rinklist:
                startActivity(new Intent(this,RankListActivity.class));
                break;
        }
    }
    //积分明细adapter
    private MyWaterAdapter getMyWaterAdapter() {
        // Set up only once; later calls return the same adapter.
        if (myWaterAdapter == null) {
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvScoreDetail.setLayoutManager(linearLayoutManager);
            // Turns off nested scrolling for the list.
            rvScoreDetail.setNestedScrollingEnabled(false);
            myWaterAdapter = new MyWaterAdapter(null, this);
            // Rows fade in with an alpha animation, and isFirstOnly(false) replays it each time a
            // row appears again, not only the first time.
            myWaterAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            myWaterAdapter.isFirstOnly(false);
            // Attaches the adapter to rvScoreDetail, which load-more needs to watch scrolling.
            myWaterAdapter.bindToRecyclerView(rvScoreDetail);
            myWaterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Append mode is set before the page advances so the response is added after
                    // the current rows.
                    isRefresh = false;
                    pagerIndex += 1;
                    getMywater();
                }
            });
            myWaterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        return myWaterAdapter;
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off before the page is reset so a footer request cannot raise
        // pagerIndex during the refresh.
        getMyWaterAdapter().setEnableLoadMore(false);
        pagerIndex = 1;
        isRefresh = true;
        getMywater();
    }
}
