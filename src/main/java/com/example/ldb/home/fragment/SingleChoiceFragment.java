/*
 * Shows one single-choice question while an exam is being taken and records which option is
 * picked. initData reads the question bean, its zero-based index and the total count from the
 * arguments, fills the header and parses the option string into rows for the lazily built adapter.
 * A tap on a row marks only that row as chosen, stores its text as the question's answer and
 * reports it to the hosting MakeQuestionActivity.
 */
package com.example.ldb.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.home.adapter.AnswerChoiceAdapter;
import com.example.ldb.home.bean.AnswerChoiceLocalBean;
import com.example.ldb.home.bean.MakeQuestionBean;
import com.example.ldb.home.test.MakeQuestionActivity;
import com.example.ldb.utils.BaseExaminationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单选
 */
public class SingleChoiceFragment extends BaseExaminationFragment {



    @BindView(R.id.tv_single_choice_title)
    TextView tvSingleChoiceTitle;
    @BindView(R.id.rv_single_choice)
    RecyclerView rvSingleChoice;
    @BindView(R.id.tv_examination_order_single)
    TextView textViewexaminationorder_single;
    @BindView(R.id.tv_toutal_question_num)
    TextView tvToutalQuestionNum;

    /**
     * Set in initData by casting getActivity(), so hosting this fragment in any other activity
     * throws a ClassCastException there.
     */
    MakeQuestionActivity makeQuestionActivity;
    private AnswerChoiceAdapter answerChoiceAdapter;

    private int answerResult = 0; //默认未作答
    /**
     * Question taken from the "data" argument; the click handler writes the chosen option text
     * into it through setMyAnswer.
     */
    private MakeQuestionBean.DataBean.QuestionVoListBean vBean;
    private int position;
    private int size;

    private boolean isAnswered = false;
    @Override
    public void finishCreateView(Bundle state) {
        initData();
    }


    /**
     * Writes to the bound views, so it relies on the bindings being in place when finishCreateView
     * calls it.
     */
    private void initData() {
        vBean = (MakeQuestionBean.DataBean.QuestionVoListBean)getArguments().getSerializable("data");
        makeQuestionActivity = (MakeQuestionActivity)getActivity();
        position = (int) getArguments().get("position");
        // The argument is zero-based and the display is one-based, e.g. argument 0 is shown as
        // "1".
        position++;
        size =(int)getArguments().get("size");
        textViewexaminationorder_single.setText(""+position);
        tvToutalQuestionNum.setText("/"+size);
        tvSingleChoiceTitle.setText(vBean.getStem());

        List<AnswerChoiceLocalBean> choiceStrings = new ArrayList<>();

        // The first and last characters of the option string are dropped before splitting on
        // commas, so [{"A":"red"},{"B":"blue"}] yields {"A":"red"} and {"B":"blue"}; labels and
        // texts must not contain commas or colons.
        String subString = vBean.getOptionsContent().substring(1,vBean.getOptionsContent().length()-1);
        List<String> remessageList = new ArrayList<String>(Arrays.asList(subString.split(",")));
        for (int i = 0; i < remessageList.size(); i++) {
            // Each piece loses its braces and is split on the colon into quoted label and text; a
            // piece with no colon throws IndexOutOfBoundsException at infoList.get(1).
            List<String> infoList = new ArrayList<String>(Arrays.asList(remessageList.get(i).substring(1, remessageList.get(i).length()-1).split(":")));
            // The trailing 0 is the unselected state that the click handler later switches to 1.
            AnswerChoiceLocalBean answerChoiceLocalBean = new AnswerChoiceLocalBean(
                    infoList.get(0).substring(1,infoList.get(0).length()-1),
                    infoList.get(1).substring(1,infoList.get(1).length()-1),
                    0);
            choiceStrings.add(answerChoiceLocalBean);
        }

        getAdapter().setNewData(choiceStrings);
    }
    /**
     * Builds the adapter only on the first call, so the layout manager and click listener are
     * attached once.
     */
    private AnswerChoiceAdapter getAdapter() {
        if (answerChoiceAdapter == null) {
            //处理  不要横向铺满
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
            rvSingleChoice.setLayoutManager(manager);
            rvSingleChoice.setHasFixedSize(true); //使视图大小是恒定的，所以只计算一次RecyclerView的大小（提高效率）
            rvSingleChoice.setNestedScrollingEnabled(false); //解决RecyclerView下item的高度测量错误（出现滑动冲突） 。或者改为ScrollView
            answerChoiceAdapter = new AnswerChoiceAdapter(null);
            answerChoiceAdapter.bindToRecyclerView(rvSingleChoice);
            answerChoiceAdapter.isFirstOnly(true);
            answerChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Here position is the tapped row index and shadows the question-number field.
                    vBean.setMyAnswer(answerChoiceAdapter.getData().get(position).getContent());//保存所选答案

                    // Sets every other row to 0 and the tapped row to 1, refreshing each, so at
                    // most one option shows as selected.
                    for (int i = 0; i < answerChoiceAdapter.getData().size(); i++) {
                        if (i!=position){
                            answerChoiceAdapter.getData().get(i).setAnswerType(0);
                        }else {
                            answerChoiceAdapter.getData().get(position).setAnswerType(1);
                        }
                        answerChoiceAdapter.notifyItemChanged(i);
                    }
                    //作答结果传递给MakeQuestionActivity
                    answerResult = 1;
                    makeQuestionActivity.setAnswerResult(answerResult,answerChoiceAdapter.getData().get(position).getContent());

                }
            });
        }
        return answerChoiceAdapter;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_single_choice;
    }


    @OnClick({R.id.tv_text_show_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_text_show_tip:  //点击查看提示
                break;
        }
    }
}
