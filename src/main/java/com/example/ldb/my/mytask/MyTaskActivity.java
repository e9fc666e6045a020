/*
 * Shows the student's tasks for the state chosen on a three-tab segment bar. The field type holds
 * the selected state; each fetch captures it, and a reply is shown only if type still matches, so
 * a slow reply for an old tab cannot replace the current one. Pull-to-refresh, tab changes and an
 * upload-success event all call the same fetch, and each reply that is shown builds a new adapter
 * and binds it to the list.
 */
package com.example.ldb.my.mytask;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.Config;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.mytask.adapter.TaskStateMentAdapter;
import com.example.ldb.my.mytask.bean.HaveSignBean;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 任务中心: the student's tasks by state (1 进行中, 2 已完成, 3 未完成); a task opens UploadTaskDetailActivity.
 */
public class MyTaskActivity extends RxBaseActivity {

    private RecyclerView rvMyTask;
    private SwipeRefreshLayout srlMyTask;
    /**
     * State sent to the server, 1 to 3, matching tab positions 0 to 2; starts on the first tab.
     */
    private int type = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_task_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_my_task_arrow).setOnClickListener(v -> finish());
        rvMyTask = findViewById(R.id.rv_my_task);
        rvMyTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        srlMyTask = findViewById(R.id.srl_my_task);
        srlMyTask.setOnRefreshListener(this::getMyTask);
        SegmentTabLayout stlMyTask = findViewById(R.id.stl_my_task);
        stlMyTask.setTabData(new String[]{"进行中", "已完成", "未完成"});
        stlMyTask.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                type = position + 1;
                getMyTask();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        getMyTask();
    }

    private void getMyTask() {
        // Captures the state at request time so the reply can be checked against the tab selected
        // when it arrives.
        int state = type;
        RetrofitHelper.getService().getMyTask(ACacheUtils.getInstance().getToken(), state)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The spinner stops on every reply, stale or not, because any fetch may have
                    // been started by a pull.
                    srlMyTask.setRefreshing(false);
                    // For example, tapping tab 2 then quickly tab 3 makes the state 2 reply arrive
                    // while type is 3, so it is ignored.
                    if (state != type) {
                        return;
                    }
                    // Each reply builds a fresh adapter with the captured state, which replaces
                    // the previous adapter once bound.
                    TaskStateMentAdapter adapter = new TaskStateMentAdapter(bean.getData(), this, state);
                    adapter.setOnItemClickListener((a, view, position) -> startActivity(
                            new Intent(this, UploadTaskDetailActivity.class)
                                    .putExtra("ActivityId", "" + ((HaveSignBean.DataBean) a.getData().get(position)).getId())));
                    adapter.bindToRecyclerView(rvMyTask);
                }, throwable -> {
                    srlMyTask.setRefreshing(false);
                    throwable.printStackTrace();
                });
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void onEventBus(EventMessage msg) {
        // Refetches the current tab when an upload success is announced, so the list reflects the
        // upload.
        if (Config.SHANGCHUANZHILIAOCHENGGONG.equals(msg.getAction())) {
            getMyTask();
        }
    }
}
