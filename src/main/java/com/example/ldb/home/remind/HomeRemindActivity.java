/*
 * Lists reminder messages from the server, with pull-to-refresh and a back arrow. initViews wires
 * the refresh listener and loads the list once, and each pull loads it again through the same
 * method. An empty result shows the no-data panel and hides the list. Otherwise the list is shown
 * and filled through the adapter that getAdapter builds on first use. A failed request leaves the
 * current views as they are and shows a short toast.
 */
package com.example.ldb.home.remind;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.remind.adpter.RemindMessageAdapter;
import com.liss.baselibrary.base.RxBaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeRemindActivity extends RxBaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Stays null until the first non-empty result, when getAdapter builds and binds it.
     */
    private RemindMessageAdapter remindMessageAdapter;
    @BindView(R.id.rv_my_remind)
    RecyclerView rvMyRemind;
    @BindView(R.id.srl_my_remind)
    SwipeRefreshLayout srlMyRemind;
    @BindView(R.id.rv_nodata_search)
    RelativeLayout rvNodataSearch;

    @Override
    public void initViews(Bundle savedInstanceState) {
        srlMyRemind.setOnRefreshListener(this);
        // The first argument true makes the spinner scale as it is pulled; it travels from 50 to
        // 150 pixels below the top.
        srlMyRemind.setProgressViewOffset(true, 50, 150);
        getRemindMessage();

    }

    @Override
    public void onRefresh() {
        // The spinner is dismissed at once, so it is not shown while the reload below is in
        // flight.
        srlMyRemind.setRefreshing(false);
        getRemindMessage();
    }

    private void getRemindMessage() {
        RetrofitHelper.getService().getMessageRemind(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Both branches set both views, so after a refresh that changes from data to
                    // no data, or back, the screen never shows the panel and the list together.
                    if (bean.getData().isEmpty() || bean.getData().size() == 0) {
                        rvNodataSearch.setVisibility(View.VISIBLE);
                        rvMyRemind.setVisibility(View.GONE);
                    } else {
                        rvNodataSearch.setVisibility(View.GONE);
                        rvMyRemind.setVisibility(View.VISIBLE);
                        // setNewData replaces the whole list, so a refresh shows the latest
                        // messages instead of adding a second copy.
                        getAdapter().setNewData(bean.getData());
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.showShort("加载失败，请重试");
                });
    }

    private RemindMessageAdapter getAdapter() {
        if (remindMessageAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvMyRemind.setLayoutManager(linearLayoutManager);
            remindMessageAdapter = new RemindMessageAdapter(null, this);
            remindMessageAdapter.bindToRecyclerView(rvMyRemind);
            // The listener body is empty, so tapping a message has no effect.
            remindMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        return remindMessageAdapter;
    }

    @OnClick(R.id.iv_my_remind_arrow)
    public void onViewClicked(View view) {
        // Only the back arrow is routed here; tapping it closes the screen.
        if (view.getId() == R.id.iv_my_remind_arrow) {
            finish();
        }
    }

    /**
     * Layout のリソースファイルＩＤを渡す。
     *
     * @return layout のリソースファイルＩＤ
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_home_remind_activity;
    }
}
