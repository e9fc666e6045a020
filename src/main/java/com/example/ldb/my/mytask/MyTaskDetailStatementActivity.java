/*
 * Shows one task's details. The state label comes straight from the "type" extra before any
 * request is made. The cover, title, time window, address and introduction are filled in on the
 * main thread from the task detail, which is fetched using the "Id" extra.
 */
package com.example.ldb.my.mytask;

import android.os.Bundle;
import android.widget.TextView;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxBaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活动详情: one task's statement from the server; extras "Id" (task id) and "type" ("1" 进行中, "2" 已结束).
 */
public class MyTaskDetailStatementActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_task_detail_statement;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_task_detail_arrow).setOnClickListener(v -> finish());
        // Any value other than "2", null included, shows 进行中.
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_task_detail_state)).setText("2".equals(type) ? "已结束" : "进行中");
        RetrofitHelper.getService().getTaskDetail(ACacheUtils.getInstance().getToken(), getIntent().getStringExtra("Id"))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // With no data, the page keeps its layout defaults and only the state label is
                    // set.
                    if (bean.getData() == null) {
                        return;
                    }
                    MyUtils.loadImage(this, bean.getData().getCover(), findViewById(R.id.iv_task_detail_cover));
                    ((TextView) findViewById(R.id.tv_task_detail_title)).setText(bean.getData().getTitle());
                    ((TextView) findViewById(R.id.tv_task_detail_time)).setText("时间：" + bean.getData().getStartTime() + " 至 " + bean.getData().getEndTime());
                    ((TextView) findViewById(R.id.tv_task_detail_address)).setText("地址：" + bean.getData().getActivityAddress());
                    ((TextView) findViewById(R.id.tv_task_detail_content)).setText(bean.getData().getIntroduction());
                }, Throwable::printStackTrace);
    }
}
