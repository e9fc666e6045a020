/*
 * Shows the logged-in teacher's classes in a vertical list. initViews builds the list with an
 * empty adapter, hands the list to the status layout, then fetches the classes on an io thread.
 * Back on the main thread, the reply switches to either the empty layout or the success layout and
 * fills the adapter. The fetch is bound to the lifecycle, so a reply that arrives after the screen
 * is torn down is dropped.
 */
package com.example.ldb.my.myclass;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.teachertask.adapter.ClassOfTeacherAdapter;
import com.liss.baselibrary.base.RxBaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的班级: the classes the logged-in teacher teaches (getClassOfTeacher), one row each.
 */
public class MyclassActivity extends RxBaseActivity {

    private RecyclerView rvMyClassList;
    private ClassOfTeacherAdapter classOfTeacherAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_class_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_my_class_arrow).setOnClickListener(v -> finish());
        rvMyClassList = findViewById(R.id.rv_my_class_list);
        rvMyClassList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; rows arrive only through setNewData once the reply is in.
        classOfTeacherAdapter = new ClassOfTeacherAdapter(null, this);
        classOfTeacherAdapter.bindToRecyclerView(rvMyClassList);
        setStatusView(rvMyClassList);
        getClassOfTeacher();
    }

    private void getClassOfTeacher() {
        RetrofitHelper.getService().getClassOfTeacher(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A null list and an empty list both count as nothing to show.
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        classOfTeacherAdapter.setNewData(bean.getData());
                    }
                }, Throwable::printStackTrace);
    }
}
