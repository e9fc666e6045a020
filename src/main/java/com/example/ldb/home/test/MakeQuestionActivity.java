/*
 * Runs a timed exam. The question list from the intent becomes one pager page per question, typed
 * as single or multiple choice, and the previous/next buttons, answer-sheet icon and back key move
 * through it or leave it. Fragments report each answer through setAnswerResult, which writes it
 * onto the shared question list at the pager's current position; the answer sheet and the
 * completion count read that same list. Going back, or pressing next on the last page, opens the
 * exit pop, which either finishes the activity or posts every question's answer with the elapsed
 * minutes and, on success, opens the report screen.
 */
package com.example.ldb.home.test;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.adapter.ExaminationPagerAdapter;
import com.example.ldb.home.bean.MakeQuestionBean;
import com.example.ldb.home.bean.SelectQuestionBean;
import com.example.ldb.home.fragment.MultipleChoiceFragment;
import com.example.ldb.home.fragment.SingleChoiceFragment;
import com.example.ldb.utils.BaseExaminationFragment;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.utils.xpupop.ExitExaminationPop;
import com.example.ldb.utils.xpupop.NewAnswerSheetPop;
import com.liss.baselibrary.base.RxBaseActivity;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：考试Activity
 */
public class MakeQuestionActivity extends RxBaseActivity {
    private static final String TAG = "MakeQuestionActivity";
    @BindView(R.id.iv_examination_back)
    ImageView ivExaminationBack;
    @BindView(R.id.vp_examination)
    ViewPager vpExamination;
    @BindView(R.id.iv_examination_answer_sheet)
    ImageView ivExaminationAnswerSheet;
    @BindView(R.id.tv_examination_before)
    TextView tvExaminationBefore;
    @BindView(R.id.tv_examination_next)
    TextView tvExaminationNext;
    private List<BaseExaminationFragment> fragments;
    private ExaminationPagerAdapter examinationPagerAdapter;
    private MakeQuestionBean topicRsBean;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private Subscription timer;
    /**
     * Only getExaminationResult writes this, and only when some but not all questions are done. It
     * is then passed to the exit pop; in other cases it keeps its previous value.
     */
    private int unDo = 0;//定义一个变量  记录未做数目
    /**
     * getdata overwrites this with the pager's current page each time the answer sheet is built.
     */
    private int selectPosition = 0;//记录选择题的position  用于答题卡默认选中状态
    private NewAnswerSheetPop newAnswerSheetPop;
    private String examId;//考试类型id
    private String examPaperId;//试卷id
    /**
     * Set once in initViews. Submission divides the elapsed milliseconds by 60,000 to get whole
     * minutes.
     */
    private long beginTime;//用来记录答题的初始时间
    @Override
    public int getLayoutId() {
        return R.layout.activity_make_question;
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        beginTime = System.currentTimeMillis();
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // The "data" extra must hold a MakeQuestionBean with a non-null question list, because
        // initViewPager reads it straight away.
        topicRsBean = (MakeQuestionBean) getIntent().getSerializableExtra("data");
        examId = getIntent().getStringExtra("examId");
        examPaperId = getIntent().getStringExtra("examPaperId");
        initViewPager();

    }

    /**
     * 设置fragment
     */
    private void initViewPager() {
        fragments = new ArrayList<BaseExaminationFragment>();
        // Pages are added in list order, each with its index and the total count. Page i shows
        // question i only while every typeId is "0" or "1"; any other type gets no page, which
        // shifts later pages against the list that setAnswerResult and getdata index by pager
        // position.
        for (int i = 0; i < topicRsBean.getData().getQuestionVoList().size(); i++) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", topicRsBean.getData().getQuestionVoList().get(i));
            bundle.putInt("position", i);
            bundle.putInt("size", topicRsBean.getData().getQuestionVoList().size());
            switch (topicRsBean.getData().getQuestionVoList().get(i).getTypeId()) {
                //多选题
                case "1":
                    MultipleChoiceFragment multipleChoiceFragment = new MultipleChoiceFragment();
                    multipleChoiceFragment.setArguments(bundle);
                    fragments.add(multipleChoiceFragment);
                    break;
                //单选题
                case "0":
                    SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
                    singleChoiceFragment.setArguments(bundle);
                    fragments.add(singleChoiceFragment);
                    break;
                default:
                    break;
            }
        }
        examinationPagerAdapter = new ExaminationPagerAdapter(getSupportFragmentManager(), fragments);
        vpExamination.setAdapter(examinationPagerAdapter);
        vpExamination.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the last page switches the next button to the submit label; every other
                // page restores it.
                if (position == fragments.size() - 1) {
                    ToastUtils.showShort("最后一题咯");
                    tvExaminationNext.setText("提交试卷");
                } else {
                    tvExaminationNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_examination_answer_sheet, R.id.iv_examination_back, R.id.tv_examination_before, R.id.tv_examination_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_examination_back:
                showPostPop();
                break;
            //上一题
            case R.id.tv_examination_before:
                // ViewPager clamps the index, so on the first page this stays on page 0.
                vpExamination.setCurrentItem(vpExamination.getCurrentItem() - 1);
                break;
            //下一题
            case R.id.tv_examination_next:
                // Submits only when this click starts on the last page (checked before moving, as
                // moving to the last page already switches the label).
                boolean onLastPage = vpExamination.getCurrentItem() == fragments.size() - 1;
                // On the last page the index is clamped and the pager stays put, and the pop below
                // then opens.
                vpExamination.setCurrentItem(vpExamination.getCurrentItem() + 1);

                if (onLastPage) {
                    Log.e(TAG, "devlog::提交试卷");
                    showPostPop();
                }
                break;
            case R.id.iv_examination_answer_sheet:
                showNewAnswerSheetPop();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.unsubscribe();
        }
        super.onDestroy();
    }

    //当前选择题目结束后  首先记录当前题的完成状态 保存下题号
    public void setAnswerResult(int answerResult, String mAnwser) {

        // Stores the result and answer on the question at the pager's current page, so this must
        // be called while the answering fragment is the page on screen.
        topicRsBean.getData().getQuestionVoList().get(vpExamination.getCurrentItem()).setAnswerResult(answerResult);
        topicRsBean.getData().getQuestionVoList().get(vpExamination.getCurrentItem()).setAnswer(mAnwser);
        Log.e(TAG, "devlog::看看组装好的答案：：" + MyUtils.listToString(topicRsBean.getData().getQuestionVoList()));
        Log.e(TAG, "devlog::看看答案的长度：：" + topicRsBean.getData().getQuestionVoList().size());

    }
    /**
     * Builds a new exit pop on every call. Java evaluates arguments left to right, so
     * getExaminationResult (1 none done, 2 partly done, 3 all done) runs first and unDo is already
     * updated when it is passed.
     */
    private void showPostPop() {
        new XPopup.Builder(this)
                .asCustom(new ExitExaminationPop(this,getExaminationResult(),unDo,new ExitExaminationPop.OnClickListener (){
                    //左边点击
                    @Override
                    public void onLeftClick(int type) {
                        switch (type){
                            case 1:
                                finish();
                                break;
                            case 2:
                                //获取总共的答案   调用提交接口


                                long current=System.currentTimeMillis();
                                // Minutes are truncated: 90 s gives 1 and 30 s gives 0. A zero is
                                // sent as 1, so the consumption time is never below one minute.
                                long minutes =(current-beginTime)/(60*1000);
                               //如果考试时间为0
                                if(minutes==0){
                                    getSubmitExam(1);
                                }else{
                                    getSubmitExam((int)minutes);
                                }

                                break;
                            case 4:
                                //退出
                                finish();
                                break;
                            default:
                                break;
                        }

                    }
                    //右边点击
                    @Override
                    public void onRightClick(int type) {
                          switch (type){
                              case 3:
                                  // Same timing rule as type 2 on the left button.
                                  long current=System.currentTimeMillis();
                                  long minutes =(current-beginTime)/(60*1000);
                                  //如果考试时间为0
                                  if(minutes==0){
                                      getSubmitExam(1);
                                  }else{
                                      getSubmitExam((int)minutes);
                                  }

                                  break;
                              default:
                                  break;
                          }
                    }
                }))
                .show();
    }
    //新答题卡
    private void showNewAnswerSheetPop() {
        new XPopup.Builder(this).asCustom(getNewAnswerSheetPop())
                .show();
    }

    private NewAnswerSheetPop getNewAnswerSheetPop() {
        // The pop is built once and reused; later opens only refresh its data, so the listener's
        // reference to newAnswerSheetPop always points at this cached instance.
        if (newAnswerSheetPop == null) {
            newAnswerSheetPop = new NewAnswerSheetPop(this, getdata(), new NewAnswerSheetPop.OnItemClickListener() {
                @Override
                public void onItemClick_in(View view, SelectQuestionBean selectQuestionBean) {
                    // Sheet positions are 1-based, so entry 3 moves the pager to page 2. The move
                    // waits until the pop has finished dismissing.
                    newAnswerSheetPop.dismissWith(() -> vpExamination.setCurrentItem(selectQuestionBean.getPosition() - 1));
                }
            });
        } else {
            newAnswerSheetPop.refreshData(getdata());

        }
        return newAnswerSheetPop;
    }
    /**
     * 根据当前状态组装答题卡数据
     */
    public List<SelectQuestionBean> getdata() {
        List<SelectQuestionBean> sheetData = new ArrayList<>();
        SelectQuestionBean selectQuestionBean;
        selectPosition = vpExamination.getCurrentItem();

        for (int i = 0; i < topicRsBean.getData().getQuestionVoList().size(); i++) {
            // A sheet entry is flagged only when answerResult is exactly 1, while
            // getExaminationResult counts any nonzero result as done.
            if (topicRsBean.getData().getQuestionVoList().get(i).getAnswerResult() == 1) {
                selectQuestionBean = new SelectQuestionBean(true, i + 1);
            } else {
                selectQuestionBean = new SelectQuestionBean(false, i + 1);
            }
            // The entry for the current page is marked selected and all the others are cleared.
            if (i == selectPosition) {
                selectQuestionBean.setSelect(true);
            } else {
                selectQuestionBean.setSelect(false);
            }
            sheetData.add(selectQuestionBean);
        }
        return sheetData;
    }



    /**
     * 获取考试答题结果
     * 1  没做题
     * 3  全都做了
     * 2 没做完
     */
    private int getExaminationResult() {
        //已完成的题目数目
        int completions = 0;
        //循环判断每道题目是否做完
        //记录完成的题目数目
        for (MakeQuestionBean.DataBean.QuestionVoListBean questionVoListBean : topicRsBean.getData().getQuestionVoList()) {
            // Any nonzero answer result counts as done.
            if (questionVoListBean.getAnswerResult() != 0) {
                completions = completions + 1;
            }
        }
        // With 10 questions, 0 done returns 1, 10 done returns 3, and 7 done sets unDo to 3 and
        // returns 2. An empty list has 0 done and returns 1.
        if (completions == 0) {//题目都没有做
            return 1;
        } else if (completions == topicRsBean.getData().getQuestionVoList().size()) {//题目的已完成数  是题目总数  就是全部做了
            return 3;
        } else {
            unDo = topicRsBean.getData().getQuestionVoList().size() - completions;

            return 2;//正常情况  没完成
        }
    }

    /**
     * 提交到服务器
     */
    private void getSubmitExam(int useTime) {
        // The submit time is taken when the request is built and formatted with TimeUtils' default
        // pattern.
        long endTime=System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        List<Map<String, String>> questionsDtoList = new ArrayList<>();
        // One id/userAnswer map is added per question, in list order, whether answered or not.
        for(MakeQuestionBean.DataBean.QuestionVoListBean questionVoListBean:topicRsBean.getData().getQuestionVoList()){
            Map<String,String> map2=new HashMap<>();
            map2.put("id",String.valueOf(questionVoListBean.getId()));
            map2.put("userAnswer",String.valueOf(questionVoListBean.getMyAnswer()));
            questionsDtoList.add(map2);
        }
        map.put("examId",examId);
        map.put("consumptionTime", useTime);//考试时间
        map.put("examPaperId",examPaperId);
        // examId is sent under both "examId" and "id".
        map.put("id",examId);
        map.put("questionsDtoList", questionsDtoList);
        map.put("submitTime",TimeUtils.millis2String(endTime));
        Log.e(TAG, "devlog::" + MyUtils.mapToString(map));
        // The request runs on the io scheduler and its result is handled on the main thread; the
        // subscription is composed with this activity's bindToLifecycle.
        RetrofitHelper.getService().getSubmitExam(ACacheUtils.getInstance().getToken(), map)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            Log.e(TAG, "devlog::看看返回的数据::");
                            Log.e(TAG, "devlog::....chenggong");
                            ToastUtils.showShort("交卷成功");
                                //启动考试报告
                            Intent intent=new Intent(this,AppraisalReportActivity.class);
                            intent.putExtra("examId",examId);
                            intent.putExtra("examPaperId",examPaperId);
                            startActivity(intent);
                            finish();
                        },
                        e -> {
                            // On failure the activity stays open, so the user can submit again
                            // from the exit pop.
                            ToastUtils.showShort("交卷失败");
                            e.printStackTrace();
                        }
                );
    }

    @Override
    public void onBackPressed() {

       // super is not called, so the back key never closes the screen directly; leaving always
       // goes through the exit pop.
       showPostPop();
    }
}
