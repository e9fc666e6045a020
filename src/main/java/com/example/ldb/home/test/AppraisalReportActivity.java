/*
 * Shows one exam's result report. initViews reads examId and examPaperId from the launching
 * Intent, then fetches the result with the cached token and fills the score view and text fields.
 * The test-paper button fetches the exam detail and opens ShowtestPaperActivty with it. The
 * answer-check button runs getAgainExam, then getExamDetails, which opens MakeQuestionActivity and
 * closes this screen. Every request is tied to the activity lifecycle by bindToLifecycle, runs on
 * the IO scheduler and delivers on the main thread, so views are only touched on the main thread.
 */
package com.example.ldb.home.test;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.bean.MakeQuestionBean;
import com.example.ldb.home.bean.TrueBean;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.view.MyRoundProcess;
import com.google.gson.Gson;
import com.liss.baselibrary.base.RxBaseActivity;
import com.ruffian.library.RTextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppraisalReportActivity extends RxBaseActivity {
    private static final String TAG = "AppraisalReportActivity";

    @BindView(R.id.rp_score)
    MyRoundProcess rpScore;
    @BindView(R.id.tv_my_title)
    TextView tvMyTitle;
    @BindView(R.id.tv_my_subtitle)
    TextView tvMySubtitle;
    @BindView(R.id.tv_report_num)
    TextView tvReportNum;
    @BindView(R.id.tv_report_wrong_num)
    TextView tvReportWrongNum;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.rtv_to_see_testpaper)
    RTextView rtvToSeeTestpaper;
    @BindView(R.id.rtv_report_check_answer)
    RTextView rtvReportCheckAnswer;
    String size;

    /**
     * Both ids come from the launching Intent in initViews and stay null if an extra is absent;
     * every request in this class sends them as they are.
     */
    String examId, examPaperId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraisal_report;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        examId = getIntent().getStringExtra("examId");
        examPaperId = getIntent().getStringExtra("examPaperId");
        Log.e(TAG, "devtag::examId::" + examId + "examPaperId::" + examPaperId);
        // The result request starts only after both ids are read, because it sends examId.
        getUserExamResult();
        // This button is wired by hand rather than through the annotated handler, and despite its
        // id it calls getAgainExam, the retake flow below.
        rtvReportCheckAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAgainExam();
            }
        });
    }


    /**
     * The back icon closes the screen. The test-paper button fetches the detail for both ids and
     * passes the whole response under "data" with the ids, so the bean type must be Serializable
     * or Parcelable for putExtra to accept it.
     */
    @OnClick({R.id.rtv_to_see_testpaper, R.id.iv_go_back_appraisal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back_appraisal:
                finish();
                break;
            case R.id.rtv_to_see_testpaper:
                Log.e(TAG, "devtag::触发查看记录");
                Log.e(TAG, "devtag::examId：：" + examId);
                RetrofitHelper.getService().getExamDetail(ACacheUtils.getInstance().getToken(), examId, examPaperId)
                        .compose(bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    Log.e(TAG, "devtag::看看这个数据：：" + MyUtils.listToString(bean.getData().getMyQuestionInfoVoList()));
                    bean.getData().getMyQuestionInfoVoList();
                    Intent intent = new Intent(this, ShowtestPaperActivty.class);
                    intent.putExtra("data", bean);
                    intent.putExtra("examId", examId);
                    intent.putExtra("examPaperId", examPaperId);
                    startActivity(intent);

                }, e -> e.printStackTrace());
                break;
        }

    }


    /**
     * Fetches the result for examId alone. Values are joined with "" so that setText gets text; a
     * numeric value would otherwise go to the int overload, which looks up a string resource id.
     */
    public void getUserExamResult() {
        Log.e(TAG, "devtag::调用了");
        RetrofitHelper.getService().getUserExamResult(ACacheUtils.getInstance().getToken(), examId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            Log.e(TAG, "devtag::data::" + new Gson().toJson(bean));
            Log.e(TAG, "devtag::data::" + bean.getData().getUserScore());
            rpScore.runAnimate(bean.getData().getUserScore());
            tvMySubtitle.setText("结束日期：" + bean.getData().getEndTime());
            tvMyTitle.setText(bean.getData().getTitle() + "");
            tvReportNum.setText(bean.getData().getItemCount() + "");
            Log.e(TAG, "devtag::"+bean.getData().getAnswerTime());
            tvReportWrongNum.setText(bean.getData().getWrongNum() + "");
            tvReportTime.setText(bean.getData().getAnswerTime() + "分钟");

        }, e -> {
            e.printStackTrace();
            ToastUtils.showShort("加载失败，请重试");
        });

    }

    /**
     * The reply's data flag is only logged, so any successful reply, true or false, goes on to
     * getExamDetails with the stored ids.
     */
    public void getAgainExam() {
        Log.e(TAG, "devtag::点击有效");
        RetrofitHelper.getService().getAgainExam(ACacheUtils.getInstance().getToken(), examId)
                .compose(this.<TrueBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            Log.e(TAG, "devtag::chongxinkaoshi" + bean.isData());
            getExamDetails(examId, examPaperId);
        }, e -> {
            e.printStackTrace();
            ToastUtils.showShort("重新考试失败，请重试");
        });

    }


    /**
     * The parameters shadow the fields of the same names, and this class passes those fields in.
     * On success it opens MakeQuestionActivity and then calls finish(), so pressing back there
     * does not return to this report.
     */
    public void getExamDetails(String examId, String examPaperId) {
        RetrofitHelper.getService().getExamDetails(ACacheUtils.getInstance().getToken(), examId, examPaperId)
                .compose(this.<MakeQuestionBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            Intent intent = new Intent(this, MakeQuestionActivity.class);
            intent.putExtra("data", bean);
            intent.putExtra("examId", examId);
            intent.putExtra("examPaperId", examPaperId);
            startActivity(intent);
            finish();
        }, e -> {
            e.printStackTrace();
            ToastUtils.showShort("重新考试失败，请重试");
        });

    }
}
