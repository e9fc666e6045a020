/*
 * Lists the exams the user has finished, with their scores, and opens an exam's report on tap. The
 * list is fetched in onResume rather than once in initViews, so it reloads each time the screen
 * comes back, for instance after returning from a report. On the main thread the reply is filtered
 * to status 1 rows, and that filtered list becomes the adapter's data, which the click handler
 * then indexes.
 */
package com.example.ldb.my.myexam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.adapter.EvaluaAdapter;
import com.example.ldb.home.test.AppraisalReportActivity;
import com.example.ldb.my.myexam.bean.MyExamScoreBean;
import com.liss.baselibrary.base.RxBaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考试成绩: the exams the user has taken (status 1) with their scores; a row opens its report.
 */
public class MyExamScoreActivity extends RxBaseActivity {
    private EvaluaAdapter adapter;
    private View noData;

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_exam_score;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_my_exam_back).setOnClickListener(v -> finish());
        noData = findViewById(R.id.tv_my_exam_nodata);
        RecyclerView recyclerView = findViewById(R.id.rv_my_exam_score);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluaAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Indexes the adapter's current data, which is the filtered list, so the position
            // matches the row the user tapped.
            MyExamScoreBean.DataBean item = adapter.getData().get(position);
            // Both ids are passed as strings; for example, id 12 and paper 7 are sent as "12" and
            // "7".
            startActivity(new Intent(this, AppraisalReportActivity.class)
                    .putExtra("examId", String.valueOf(item.getId()))
                    .putExtra("examPaperId", String.valueOf(item.getExamPaperId())));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RetrofitHelper.getService().getExamVoPage(ACacheUtils.getInstance().getToken())
                .compose(this.<MyExamScoreBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<MyExamScoreBean.DataBean> taken = new ArrayList<>();
                    if (bean.getData() != null) {
                        for (MyExamScoreBean.DataBean item : bean.getData()) {
                            // Only status 1 rows stay; from rows with status 0, 1 and 1, two
                            // remain.
                            if (item.getStatus() == 1) taken.add(item);
                        }
                    }
                    // The no-data view shows whenever the filter leaves nothing, even if the
                    // server sent rows.
                    noData.setVisibility(taken.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setNewData(taken);
                }, Throwable::printStackTrace);
    }
}
