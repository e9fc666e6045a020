/*
 * Shows one already answered question read-only while an exam paper is reviewed. initData takes
 * the question, its zero-based index and the total from the arguments, labels the type ("0"
 * single, "1" multiple), shows the analysis when present and parses the option string into rows.
 * Every row carries the same correctness state from isTrueOrfalse, plus the student's answer and
 * the correct one, for AnswerChoiceShowAdapter to render. The correct answer is then written out
 * as option labels, and a tap on the tip view reveals the analysis block.
 */
package com.example.ldb.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ldb.R;
import com.example.ldb.home.adapter.AnswerChoiceShowAdapter;
import com.example.ldb.home.bean.AnswerChoiceLocalShowBean;
import com.example.ldb.home.bean.ExamDetailBean;
import com.example.ldb.home.test.ShowtestPaperActivty;
import com.example.ldb.utils.BaseExaminationFragment;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单选 试题详情
 */
public class SingleChoiceFragmentShow extends BaseExaminationFragment {
    @BindView(R.id.rv_single_choice_show)
    RecyclerView rvSingleChoiceShow;
    @BindView(R.id.tv_single_choice_title_show)
    TextView tvSingleChoiceTitleShow;
    @BindView(R.id.tv_show_the_right_answer)
    TextView tvShowTheRightAnswer;
    @BindView(R.id.tv_show_text_revolution)
    TextView tvShowTextRevolution;
    @BindView(R.id.ll_tip_revolution)
    LinearLayout llTipRevolution;

    private AnswerChoiceShowAdapter answerChoiceShowAdapter;
    private int position;
    private int size;

    /**
     * Set by casting getActivity(), so any host other than ShowtestPaperActivty throws a
     * ClassCastException in initData.
     */
    ShowtestPaperActivty showtestPaperActivty;
    @BindView(R.id.tv_examination_order_single_show)
    TextView tvExaminationOrderSingleShow;
    @BindView(R.id.tv_toutal_question_num_show)
    TextView tvToutalQuestionNumShow;
    /**
     * Set first in initData; isTrueOrfalse reads it, so it must not run earlier.
     */
    ExamDetailBean.DataBean.MyQuestionInfoVoListBean myQuestionInfoVoListBean;
    @BindView(R.id.tv_single_choice_type_show)
    RTextView tvSingleChoiceTypeShow;

    @Override
    public void finishCreateView(Bundle state) {

        initData();
    }

    private void initData() {
        myQuestionInfoVoListBean = (ExamDetailBean.DataBean.MyQuestionInfoVoListBean)getArguments().getSerializable("data");
        showtestPaperActivty = (ShowtestPaperActivty)getActivity();
        position = (int) getArguments().get("position");
        // Zero-based argument shown one-based, e.g. 4 is displayed as "5".
        position++;
        size =(int)getArguments().get("size");
        tvExaminationOrderSingleShow.setText(""+position);
        tvToutalQuestionNumShow.setText("/"+size);
        tvSingleChoiceTitleShow.setText(myQuestionInfoVoListBean.getStem());


        //单选多选类型
        if(myQuestionInfoVoListBean.getTypeId().equals("0")){
            tvSingleChoiceTypeShow.setText("单选题");
        }else if(myQuestionInfoVoListBean.getTypeId().equals("1")){
            tvSingleChoiceTypeShow.setText("多选题");
        }




        //解析
        if(myQuestionInfoVoListBean.getAnalysis() != null){
            llTipRevolution.setVisibility(View.VISIBLE);
            tvShowTextRevolution.setText(myQuestionInfoVoListBean.getAnalysis());
        }

        List<AnswerChoiceLocalShowBean> choiceStrings = new ArrayList<>();
        // Same option format as the answering screen: outer characters dropped, split on commas,
        // then each piece unbraced, split on the colon and unquoted.
        String subString = myQuestionInfoVoListBean.getOptionsContent().substring(1,myQuestionInfoVoListBean.getOptionsContent().length()-1);

        List<String> remessageList = new ArrayList<String>(Arrays.asList(subString.split(",")));
        for (int i = 0; i < remessageList.size(); i++) {
            List<String> infoList = new ArrayList<String>(Arrays.asList(remessageList.get(i).substring(1, remessageList.get(i).length()-1).split(":")));
            AnswerChoiceLocalShowBean answerChoiceLocalShowBean;
            // State 1 marks a correctly answered question and 2 a wrong or unanswered one; every
            // row gets the same value.
            if(isTrueOrfalse()){
                answerChoiceLocalShowBean = new AnswerChoiceLocalShowBean(
                        infoList.get(0).substring(1,infoList.get(0).length()-1), //选项
                        infoList.get(1).substring(1,infoList.get(1).length()-1),  //内容
                        1,
                        myQuestionInfoVoListBean.getMyanswer(),
                        myQuestionInfoVoListBean.getAnswer(),
                        myQuestionInfoVoListBean.getTypeId());
            }else{
                answerChoiceLocalShowBean = new AnswerChoiceLocalShowBean(
                        infoList.get(0).substring(1,infoList.get(0).length()-1), //选项
                        infoList.get(1).substring(1,infoList.get(1).length()-1),  //内容
                        2,
                        myQuestionInfoVoListBean.getMyanswer(),
                        myQuestionInfoVoListBean.getAnswer(),
                        myQuestionInfoVoListBean.getTypeId());
            }
            choiceStrings.add(answerChoiceLocalShowBean);
        }
        // For a single choice the label of the option whose text equals the answer is shown; if
        // several match the last wins, and if none match the text is left unchanged.
        if(myQuestionInfoVoListBean.getTypeId().equals("0")){
            for (AnswerChoiceLocalShowBean bean : choiceStrings) {
                if(bean.getContent().equals(myQuestionInfoVoListBean.getAnswer())){
                    tvShowTheRightAnswer.setText("正确答案："+bean.getOption());
                }
            }
        }else if(myQuestionInfoVoListBean.getTypeId().equals("1")){
            // Multiple choice answers are comma-separated contents. Labels are joined in option
            // order, not answer order: "blue,red" over A=red, B=blue gives "A,B". An answer
            // without a comma, or whose parts match no option, leaves the text unchanged.
            String answer = "";
            if(myQuestionInfoVoListBean.getAnswer() != null && myQuestionInfoVoListBean.getAnswer().contains(",")){
                String[] index = myQuestionInfoVoListBean.getAnswer().split(",");
                for (AnswerChoiceLocalShowBean bean : choiceStrings) {
                    for(int i = 0;i < index.length ; i++){
                        if(bean.getContent().equals(index[i])){
                            // Each match appends its label and a comma, e.g. "A,B,", and the
                            // trailing comma is cut below.
                            answer = answer+bean.getOption()+",";
                        }
                    }
                }
                // Skips the trim when nothing matched, since substring on an empty string would be
                // given the end index -1.
                if (!answer.isEmpty()) {
                    answer=answer.substring(0,answer.length()-1);
                    tvShowTheRightAnswer.setText("正确答案："+answer);
                }
            }
        }




        getAdapter().setNewData(choiceStrings);

    }

    /**
     * Returns true only when the recorded answer is non-null and equal as a string to the correct
     * one, so for multiple choice the same parts in a different order count as wrong.
     */
    private boolean isTrueOrfalse() {
        if (myQuestionInfoVoListBean.getMyanswer() != null && !myQuestionInfoVoListBean.equals("")) {
            //如果有答案
            if (myQuestionInfoVoListBean.getMyanswer().equals(myQuestionInfoVoListBean.getAnswer())) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * Built once like the answering screen's adapter, but with no item click listener, so rows
     * cannot be chosen here.
     */
    private AnswerChoiceShowAdapter getAdapter() {
        if (answerChoiceShowAdapter == null) {
            //处理  不要横向铺满
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
            rvSingleChoiceShow.setLayoutManager(manager);
            rvSingleChoiceShow.setHasFixedSize(true); //使视图大小是恒定的，所以只计算一次RecyclerView的大小（提高效率）
            rvSingleChoiceShow.setNestedScrollingEnabled(false); //解决RecyclerView下item的高度测量错误（出现滑动冲突） 。或者改为ScrollView
            answerChoiceShowAdapter = new AnswerChoiceShowAdapter(null);
            answerChoiceShowAdapter.bindToRecyclerView(rvSingleChoiceShow);
            answerChoiceShowAdapter.isFirstOnly(true);
        }
        return answerChoiceShowAdapter;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_single_choose_show;
    }

    /**
     * Reveals the analysis block; a second tap leaves it visible.
     */
    @OnClick(R.id.tv_text_show_tip_show)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_text_show_tip_show:  //点击查看提示
                llTipRevolution.setVisibility(View.VISIBLE);
                break;
        }
    }
}
