/*
 * Shows one multiple-choice question, taken from a MakeQuestionBean question in the fragment
 * arguments, together with its number out of the total. finishCreateView parses the option text
 * into AnswerChoiceLocalBean rows and hands them to the adapter that getAdapter creates on first
 * use. Each tap flips the tapped row, rebuilds the joined answer from every selected row, stores
 * it in the question bean and reports it to the host activity. The host must be a
 * MakeQuestionActivity, because the click handler casts to it.
 */
package com.example.ldb.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
 * 多选: options toggle; the answer is the selected contents joined by "," in option order.
 */
public class MultipleChoiceFragment extends BaseExaminationFragment {

    @BindView(R.id.tv_single_choice_title)
    TextView tvSingleChoiceTitle;
    @BindView(R.id.rv_single_choice)
    RecyclerView rvSingleChoice;
    @BindView(R.id.tv_examination_order_single)
    TextView textViewexaminationorder_single;
    @BindView(R.id.tv_toutal_question_num)
    TextView tvToutalQuestionNum;

    private AnswerChoiceAdapter answerChoiceAdapter;
    private MakeQuestionBean.DataBean.QuestionVoListBean vBean;

    @Override
    public void finishCreateView(Bundle state) {
        // The arguments must carry "data", "position" (0-based) and "size"; the title line reads
        // vBean right away.
        vBean = (MakeQuestionBean.DataBean.QuestionVoListBean) getArguments().getSerializable("data");
        // Shows position + 1, so an argument of 0 displays as question 1.
        textViewexaminationorder_single.setText("" + (getArguments().getInt("position") + 1));
        tvToutalQuestionNum.setText("/" + getArguments().getInt("size"));
        tvSingleChoiceTitle.setText("(多选) " + vBean.getStem());

        // Same option format as SingleChoiceFragment: [{"A":"red"},{"B":"blue"}]
        List<AnswerChoiceLocalBean> choiceStrings = new ArrayList<>();
        // Drops the outer brackets, so [{"A":"red"},{"B":"blue"}] becomes
        // {"A":"red"},{"B":"blue"}; splitting that on "," gives {"A":"red"} and {"B":"blue"}.
        String subString = vBean.getOptionsContent().substring(1, vBean.getOptionsContent().length() - 1);
        for (String option : Arrays.asList(subString.split(","))) {
            // Strips the braces and splits on ":" into "A" and "red" with their quotes, which the
            // next substrings remove, giving option A, content red, unselected. Option text must
            // not contain a comma or colon, because both act as separators here.
            String[] info = option.substring(1, option.length() - 1).split(":");
            choiceStrings.add(new AnswerChoiceLocalBean(info[0].substring(1, info[0].length() - 1),
                    info[1].substring(1, info[1].length() - 1), 0));
        }
        getAdapter().setNewData(choiceStrings);
    }

    /**
     * Builds the layout, adapter and click handler once; every later call returns the same
     * adapter.
     */
    private AnswerChoiceAdapter getAdapter() {
        if (answerChoiceAdapter == null) {
            rvSingleChoice.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
            rvSingleChoice.setNestedScrollingEnabled(false);
            // Starts with no data; finishCreateView supplies the rows through setNewData.
            answerChoiceAdapter = new AnswerChoiceAdapter(null);
            answerChoiceAdapter.bindToRecyclerView(rvSingleChoice);
            answerChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AnswerChoiceLocalBean clicked = answerChoiceAdapter.getData().get(position);
                    // Flips between 0 (unselected) and 1 (selected).
                    clicked.setAnswerType(clicked.getAnswerType() == 0 ? 1 : 0);
                    answerChoiceAdapter.notifyItemChanged(position);
                    // Walks the rows in option order, not tap order, so tapping B and then A still
                    // yields "red,blue" in the example above.
                    StringBuilder joined = new StringBuilder();
                    for (AnswerChoiceLocalBean bean : answerChoiceAdapter.getData()) {
                        if (bean.getAnswerType() == 1) {
                            joined.append(joined.length() == 0 ? "" : ",").append(bean.getContent());
                        }
                    }
                    // No selection gives a null answer and result 0; any selection gives result 1.
                    String answer = joined.length() == 0 ? null : joined.toString();
                    vBean.setMyAnswer(answer);
                    ((MakeQuestionActivity) getActivity()).setAnswerResult(answer == null ? 0 : 1, answer);
                }
            });
        }
        return answerChoiceAdapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_single_choice;
    }
}
