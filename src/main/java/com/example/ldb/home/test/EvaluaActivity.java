/*
 * Lists the user's exams in a pull-to-refresh RecyclerView and routes a tapped exam either to its
 * questions or to its result report. The list loads once in initViews and again on each swipe;
 * each load fills the adapter and switches the status layout between empty, success and error. A
 * tap first calls getExamcheck with the exam id. A true data flag fetches question details and
 * opens MakeQuestionActivity; otherwise AppraisalReportActivity opens with the exam and paper ids.
 * All requests carry the cached token, are tied to the activity lifecycle and deliver on the main
 * thread.
 */
package com.example.ldb.home.test;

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
import com.example.ldb.home.adapter.EvaluaAdapter;
import com.example.ldb.home.bean.MakeQuestionBean;
import com.example.ldb.my.myexam.bean.MyExamScoreBean;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.widget.CustomLoadMoreView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluaActivity extends RxBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "EvaluaActivity";
    @BindView(R.id.evalua_recy)
    RecyclerView evaluaRecy;
    @BindView(R.id.evalua_refresh)
    SwipeRefreshLayout evaluaRefresh;
    /**
     * Created lazily by getEvaluaAdapter, so read it through that method; the field is null until
     * the first call.
     */
    EvaluaAdapter evaluaAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_evalua;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The spinner scales in while it moves from offset 0 to 100 pixels.
        evaluaRefresh.setProgressViewOffset(true, 0, 100);
        evaluaRefresh.setOnRefreshListener(this);
        // This call also builds the adapter and attaches it to the RecyclerView, which must happen
        // before any load result arrives.
        getEvaluaAdapter().setLoadMoreView(new CustomLoadMoreView());


        //设置视图。
        setStatusView(evaluaRefresh);
        // This is the initial load; after it, loads come only from onRefresh.
        getExamVoPage();
    }


    /**
     * Builds the layout manager, adapter and tap handler on the first call, and returns the same
     * adapter on every later call.
     */
    public EvaluaAdapter getEvaluaAdapter() {
        if (evaluaAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            evaluaRecy.setLayoutManager(linearLayoutManager);
            evaluaRecy.setHasFixedSize(true);
            evaluaRecy.setNestedScrollingEnabled(false);
            // Starts with no data; rows arrive through setNewData in getExamVoPage.
            evaluaAdapter = new EvaluaAdapter(null);
            evaluaAdapter.bindToRecyclerView(evaluaRecy);

            evaluaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The item's numeric id is sent as a string. The item is taken at the tap, so a
                    // refresh before the reply arrives does not change which exam opens.
                    MyExamScoreBean.DataBean item = getEvaluaAdapter().getData().get(position);
                    RetrofitHelper.getService().getExamcheck(ACacheUtils.getInstance().getToken(), String.valueOf(item.getId()))
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                        // true leads to the question screen. false leads to the report, which
                        // opens only when MyUtils.isFastClick returns true.
                        if (bean.isData()) {
                            getExamDetails(String.valueOf(item.getId()),String.valueOf( item.getExamPaperId()));

                        } else {
                            Log.e(TAG, "devtag::kkkk" + item.getId());
                            if (MyUtils.isFastClick())
                                startActivity(new Intent(EvaluaActivity.this, AppraisalReportActivity.class).putExtra("examId", String.valueOf(item.getId())).putExtra("examPaperId", String.valueOf(item.getExamPaperId())));
                        }

                    }, e -> e.printStackTrace());
                }
            });
        }
        return evaluaAdapter;
    }


    @Override
    public void onRefresh() {
        getExamVoPage();
    }

    /**
     * Each successful load replaces the adapter data rather than appending to it.
     */
    public void getExamVoPage() {

        RetrofitHelper.getService().getExamVoPage(ACacheUtils.getInstance().getToken())
                .compose(this.<MyExamScoreBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyExamScoreBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The spinner is stopped on the error path as well as in onNext, so a failed swipe
                // does not leave it spinning.
                evaluaRefresh.setRefreshing(false);
                getStatusLayoutManager().showErrorLayout();
                // Only HTTP errors that have a body are read. The body must be JSON with "msg" and
                // "code"; other failures show no message.
                if (e instanceof HttpException) {
                    ResponseBody errorBody = ((HttpException) e).response().errorBody();
                    if (errorBody != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(errorBody.string());
                            // 获取结果
                            String msg = jsonObject.getString("msg");
                            String code = jsonObject.getString("code");
                            Log.e("*************", code);
                            // A code of "401" also opens the login popup; for every code the
                            // server's msg is toasted.
                            switch (code) {
                                case "401":
                                    MyUtils.showLoginPop(EvaluaActivity.this, "当前登录已过期,请重新登录");
                                    break;
                            }
                            ToastUtils.showShort(msg);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onNext(MyExamScoreBean myExamBean) {
                evaluaRefresh.setRefreshing(false);
                // Only code 0 changes the list; any other code stops the spinner but leaves the
                // status layout and rows as they were.
                if (myExamBean.getCode() == 0) {
                    Log.e("devtag", "kkkk" + myExamBean.getCode());
                    // An empty list only switches to the empty layout; the adapter keeps any rows
                    // from an earlier load.
                    if (myExamBean.getData().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        getEvaluaAdapter().setNewData(myExamBean.getData());
                        // Resets the load-more footer after the new rows are set.
                        getEvaluaAdapter().loadMoreComplete();
                    }
                }
            }
        });


    }
    /**
     * Unlike the report screen's method of the same name, this one does not finish the activity,
     * so back from MakeQuestionActivity returns to the list. Failures are only printed.
     */
    public void getExamDetails(String examId,String examPaperId) {
        RetrofitHelper.getService().getExamDetails(ACacheUtils.getInstance().getToken(),examId,examPaperId)
                .compose(this.<MakeQuestionBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            Log.e("devtag", "data::"+ MyUtils.listToString(bean.getData().getQuestionVoList()));
            Log.e("devtag", "examId::"+examId+"examPaperId:::"+examPaperId);
            startActivity(new Intent(this, MakeQuestionActivity.class).putExtra("data", bean).putExtra("examId", examId).putExtra("examPaperId",examPaperId));

        }, e -> e.printStackTrace());

    }
}
