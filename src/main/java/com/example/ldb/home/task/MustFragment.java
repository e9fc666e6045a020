/*
 * Lists activities of one of two categories in a pull-to-refresh list and opens a detail screen
 * when a row is tapped. The boolean given at construction, stored in the arguments, chooses
 * whether the list request asks for category "1" or "2". Each load shows an empty, error or
 * success state through the base fragment's status layout, and on success it replaces the
 * adapter's data. The adapter and its list setup are built lazily on the first successful load.
 */
package com.example.ldb.home.task;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.adapter.ActivityShowAdapter;
import com.example.ldb.home.bean.ActivityResponseBean;
import com.liss.baselibrary.base.RxLazyFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MustFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MustFragment";

    /**
     * The flag chooses the category requested: true asks for "1", false for "2". It is kept in
     * the arguments too, so a fragment the system recreates reads it back.
     */
    MustFragment(Boolean must) {
        isMust = must;
        Bundle args = new Bundle();
        args.putBoolean("must", must);
        setArguments(args);
    }

    /**
     * Leaves the flag unset and adds no arguments; finishCreateView reads the flag only from the
     * arguments.
     */
    public MustFragment() {
    }

    /**
     * Boxed, so the unboxing in getActivityContent needs it set; finishCreateView sets it from the
     * arguments before the first load.
     */
    private Boolean isMust;

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // From here on the argument, not the constructor field, is the value used. A fragment
        // rebuilt without the flag constructor still gets the category stored in its arguments.
        isMust = getArguments().getBoolean("must");
        srlMustOne.setOnRefreshListener(this);
        // Scales the spinner while it appears and moves it from 50 to 150 pixels below the top.
        srlMustOne.setProgressViewOffset(true, 50, 150);
        getActivityContent();
        setStatusView(srlMustOne);
    }


    public void getActivityContent() {
        // The two branches differ only in the category string sent.
        if (isMust) {
            RetrofitHelper.getService().getActivityContent(ACacheUtils.getInstance().getToken(), "1")
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        // An empty records list shows the empty state and leaves the adapter's
                        // data as it was.
                        if (bean.getData().getRecords().isEmpty()) {
                            getStatusLayoutManager().showEmptyLayout();
                        } else {
                            getStatusLayoutManager().showSuccessLayout();
                            // setNewData replaces the whole list rather than appending; the first
                            // call here also builds the adapter.
                            getActivityShowAdapter().setNewData(bean.getData().getRecords());
                            getActivityShowAdapter().notifyDataSetChanged();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        // A failure shows the error state and leaves the old rows in the adapter.
                        getStatusLayoutManager().showErrorLayout();
                    });

        } else {

            RetrofitHelper.getService().getActivityContent(ACacheUtils.getInstance().getToken(), "2")
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.getData().getRecords().isEmpty()) {
                            getStatusLayoutManager().showEmptyLayout();
                        } else {
                            getStatusLayoutManager().showSuccessLayout();
                            getActivityShowAdapter().setNewData(bean.getData().getRecords());
                            getActivityShowAdapter().notifyDataSetChanged();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        getStatusLayoutManager().showErrorLayout();
                    });

        }

    }

    @BindView(R.id.ll_show_activity_list)
    LinearLayout llShowActivityList;
    @BindView(R.id.srl_must_one)
    SwipeRefreshLayout srlMustOne;
    @BindView(R.id.must_ry)
    RecyclerView mustRy;
    ActivityShowAdapter activityShowAdapter;
    @BindView(R.id.rl_show_all_activity)
    RelativeLayout rlShowAllActivity;


    /**
     * Builds the list setup once: a vertical layout manager, fixed size, nested scrolling off, and
     * an adapter with no data bound to the list. Later calls return the same adapter, so the first
     * call must come after the view fields are bound.
     */
    public ActivityShowAdapter getActivityShowAdapter() {
        if (activityShowAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mustRy.setLayoutManager(linearLayoutManager);
            mustRy.setHasFixedSize(true);
            mustRy.setNestedScrollingEnabled(false);
            activityShowAdapter = new ActivityShowAdapter(null, getContext());
            activityShowAdapter.bindToRecyclerView(mustRy);
            // Taps on a row's child views and on the row itself both open the detail screen for
            // that row's record.
            activityShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e(TAG, "tester::看看点击效果");
                    ActivityResponseBean.DataBean.RecordsBean RecordsBean = (ActivityResponseBean.DataBean.RecordsBean) adapter.getData().get(position);
                   // The id is turned into a string because the detail screen reads it with
                   // getStringExtra under the key "Id".
                   startActivity(new Intent(getActivity(), ActivityDetailActivity.class).putExtra("Id",""+RecordsBean.getId()));
                }
            });

            activityShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ActivityResponseBean.DataBean.RecordsBean RecordsBean = (ActivityResponseBean.DataBean.RecordsBean) adapter.getData().get(position);
                    startActivity(new Intent(getActivity(), ActivityDetailActivity.class).putExtra("Id",""+RecordsBean.getId()));
                }
            });
        }
        return activityShowAdapter;
    }


    @Override
    public void onRefresh() {
        // The request runs asynchronously, so the spinner is hidden right away rather than when
        // the new data arrives.
        getActivityContent();
        srlMustOne.setRefreshing(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_must;
    }
}
