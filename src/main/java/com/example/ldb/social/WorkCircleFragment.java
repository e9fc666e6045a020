/*
 * Shows one of three server feeds as a vertical list, chosen by an integer type kept in the
 * fragment arguments. lazyLoad runs the first fetch once, and a swipe refresh or a matching event
 * bus action fetches again through init. Each fetch call sends the cached token, runs on the io
 * scheduler, delivers on the main thread, and either shows the empty layout or hands the list to
 * the adapter. getWorkCircleAdapter builds that adapter on first use and wires its row and button
 * clicks to detail screens or to the four toggle requests at the end of the class.
 */
package com.example.ldb.social;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.social.adapter.WorkCircleAdapter;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxLazyFragment;
import com.liss.baselibrary.utils.EventMessage;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorkCircleFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.must_ry)
    RecyclerView mustRy;
    @BindView(R.id.srl_home_social_circle)
    SwipeRefreshLayout srlHomeSocialCircle;
    /**
     * Stays null until the first non-empty response reaches getWorkCircleAdapter, so a feed that
     * comes back empty never builds the adapter.
     */
    WorkCircleAdapter workCircleAdapter;
    private boolean isFirstLoad = true;     //是否第一次加载
    private static final String TAG = "WorkCircleFragment";
    /**
     * 1, 2 or 3 picks the request in init; any other value makes init fetch nothing.
     */
    int type;

    /**
     * The type is kept in the arguments too, so a fragment the system recreates reads it back.
     */
    WorkCircleFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay;
     * the type then comes only from the arguments.
     */
    public WorkCircleFragment() {
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_work_circle;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Overwrites the field with the argument so that a recreated instance, built through the
        // empty constructor, gets the same type back.
        type = getArguments().getInt("type");
        srlHomeSocialCircle.setOnRefreshListener(this);
        // The boolean turns on scaling of the spinner, which travels from 50 to 150 pixels below
        // the top while pulled.
        srlHomeSocialCircle.setProgressViewOffset(true, 50, 150);
        setStatusView(srlHomeSocialCircle);
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad can run again later, but the flag lets only its first call fetch; refresh and
        // events call init directly and skip this gate.
        if (isFirstLoad) {
            init();
            isFirstLoad = false;
        }
    }

    private void init() {
        switch (type) {
            case 1:
                getWorkcircleInformation();
                break;
            case 2:
                getschoolcircle();
                break;
            case 3:
                getAllvideo();
                break;
        }

    }


    public void getWorkcircleInformation() {
        // Results are dropped once the fragment's lifecycle ends, because of bindToLifecycle;
        // errors are only printed, so the layout keeps whatever state it had.
        RetrofitHelper.getService()
                .getWorkCircleInformation(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Log.e(TAG, "alexkim::data::" + MyUtils.listToString(bean.getData()));
                    if (bean.getData().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        // setNewData replaces the whole list, so each reload shows fresh rows
                        // instead of adding them to the old ones.
                        getWorkCircleAdapter().setNewData(bean.getData());
                    }
                }, e -> e.printStackTrace());
    }


    public void getschoolcircle() {
        // Handles the response exactly as getWorkcircleInformation does; only the endpoint
        // differs.
        RetrofitHelper.getService()
                .getShcoolCircle(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Log.e(TAG, "alexkim::data::" + MyUtils.listToString(bean.getData()));
                    if (bean.getData().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        getWorkCircleAdapter().setNewData(bean.getData());
                    }
                }, e -> e.printStackTrace());
    }


    public void getAllvideo() {
        // Same response handling again, against a third endpoint.
        RetrofitHelper.getService()
                .getAllvideo(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Log.e(TAG, "alexkim::data::" + MyUtils.listToString(bean.getData()));
                    if (bean.getData().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        getWorkCircleAdapter().setNewData(bean.getData());
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * The first call sets up the RecyclerView, the adapter and both click listeners; later calls
     * return that same adapter, so none of this setup runs twice.
     */
    public WorkCircleAdapter getWorkCircleAdapter() {
        if (workCircleAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mustRy.setLayoutManager(linearLayoutManager);
            // With nested scrolling off, the list does not pass its scroll on to a scrolling
            // parent.
            mustRy.setNestedScrollingEnabled(false);
            // Starts with no rows; the rows arrive through setNewData in the fetch callbacks.
            workCircleAdapter = new WorkCircleAdapter(null, getContext());
            workCircleAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With false, the fade-in plays every time a row scrolls into view, not only the first
            // time.
            workCircleAdapter.isFirstOnly(false);
            workCircleAdapter.bindToRecyclerView(mustRy);
            workCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    WorkCircleBean.DataBean bean = (WorkCircleBean.DataBean) adapter.getData().get(position);
                    // Navigation happens only when isFastClick returns true; any other click does
                    // nothing.
                    if (MyUtils.isFastClick()) {
                        // Routing by getImgorvid: 0 opens ForumDetailActivity, 1 and 2 open
                        // SocialDetailActivity, and any other value opens nothing. putExtra can
                        // only carry the bean if it is Serializable or Parcelable.
                        switch (bean.getImgorvid()) {
                            case 0:
                                startActivity(new Intent(getActivity(), ForumDetailActivity.class).putExtra("databean", bean));
                                break;
                            case 1:
                                startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("databean", bean));
                                break;
                            case 2:
                                startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("databean", bean));
                                break;
                        }
                    }
                }
            });
            workCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each button is told apart by its view id; the same id can appear in every
                    // row, so position picks the bean.
                    switch (view.getId()) {
                        case R.id.rv_dianzan:
                            WorkCircleBean.DataBean databean = (WorkCircleBean.DataBean) adapter.getData().get(position);
                            // The request sent depends on the old flag, and the flag flips at once
                            // without waiting for the reply. For example, with upstatus false,
                            // dianzan runs and the row shows true straight away.
                            if (!databean.isUpstatus()) {
                                dianzan("" + databean.getId());
                                databean.setUpstatus(true);
                            } else {
                                databean.setUpstatus(false);
                                concelDianzan("" + databean.getId());
                            }
                            // Putting the changed bean back and notifying only this position
                            // redraws just this row.
                            adapter.setData(position, databean);
                            adapter.notifyItemChanged(position);
                            break;
                        case R.id.rv_pinglun:
                            // Routes exactly as a tap on the whole row does, so this button opens
                            // a detail screen rather than acting in place.
                            WorkCircleBean.DataBean databean1 = (WorkCircleBean.DataBean) adapter.getData().get(position);
                            if (MyUtils.isFastClick()) {
                                switch (databean1.getImgorvid()) {
                                    case 0:
                                        startActivity(new Intent(getActivity(), ForumDetailActivity.class).putExtra("databean", databean1));
                                        break;
                                    case 1:
                                        startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("databean", databean1));
                                        break;
                                    case 2:
                                        startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("databean", databean1));
                                        break;
                                }
                            }
                            break;
                        case R.id.rv_zhuanfa:
                            // The same routing again, for a third button.
                            WorkCircleBean.DataBean databean2 = (WorkCircleBean.DataBean) adapter.getData().get(position);
                            if (MyUtils.isFastClick()) {
                                switch (databean2.getImgorvid()) {
                                    case 0:
                                        startActivity(new Intent(getActivity(), ForumDetailActivity.class).putExtra("databean", databean2));
                                        break;
                                    case 1:
                                        startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("databean", databean2));
                                        break;
                                    case 2:
                                        startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("databean", databean2));
                                        break;
                                }
                            }
                            break;
                        case R.id.rv_shoucang:
                            WorkCircleBean.DataBean databean3 = (WorkCircleBean.DataBean) adapter.getData().get(position);
                            // Same toggle pattern as the upstatus case, using collectstatus with
                            // shoucang and concelShoucang.
                            if (!databean3.isCollectstatus()) {
                                shoucang("" + databean3.getId());
                                databean3.setCollectstatus(true);
                            } else {
                                databean3.setCollectstatus(false);
                                concelShoucang("" + databean3.getId());
                            }
                            adapter.setData(position, databean3);
                            adapter.notifyItemChanged(position);
                            break;
                    }
                }
            });
        }
        return workCircleAdapter;
    }

    @Override
    public void onEventBus(EventMessage msg) {
        // After a new post each fragment reloads its own feed (by type).
        switch (msg.getAction()) {
            case "LAODONGQUAN_TEXT":
            case "LAODONGQUAN_PICTRUE":
            case "LAODONGQUAN_VIDEO":
                // This call bypasses the isFirstLoad gate, so a fragment that has not been shown
                // yet also fetches here; its first lazyLoad will still fetch again.
                init();
                break;
        }
    }


    private void shoucang(String ID) {
        // Sends the token, the id and fixed string arguments. Only success shows a toast; a
        // failure is only printed and leaves the local flag already flipped.
        RetrofitHelper.getService()
                .shoucang(ACacheUtils.getInstance().getToken(), ID, "1", "1", "4", "1")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> ToastUtils.showLong("收藏成功!!"), e -> e.printStackTrace());
    }

    private void concelShoucang(String ID) {
        // Fixed last argument "4", the same value dianzan and concelDianzan send; errors are only
        // printed.
        RetrofitHelper.getService()
                .concelShoucang(ACacheUtils.getInstance().getToken(), ID, "4")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> ToastUtils.showLong("取消成功!!"), e -> e.printStackTrace());
    }

    private void dianzan(String ID) {
        // Fires and forgets like the other toggle requests; its reply is used only for the toast.
        RetrofitHelper.getService()
                .dianzan(ACacheUtils.getInstance().getToken(), ID, "4")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> ToastUtils.showLong("点赞成功!!"), e -> e.printStackTrace());
    }

    private void concelDianzan(String ID) {
        // Same pattern again; the row shows the cleared flag before this reply arrives.
        RetrofitHelper.getService()
                .concelDianzan(ACacheUtils.getInstance().getToken(), ID, "4")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> ToastUtils.showLong("取消成功!!"), e -> e.printStackTrace());
    }

    @Override
    public void onRefresh() {
        init();
        // init only starts an asynchronous fetch, so the spinner is hidden right away, before any
        // reply comes back.
        srlHomeSocialCircle.setRefreshing(false);
    }

}
