/*
 * Renders each answer option of a question. The option label is set as plain text, the option body
 * is rendered from HTML by RichText at a fixed 15sp, and the row background is white when
 * answerType is 0 and the anwserBack color otherwise. Any exception while binding is printed and
 * swallowed.
 */
package com.example.ldb.home.adapter;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.home.bean.AnswerChoiceLocalBean;
import com.ruffian.library.RTextView;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class AnswerChoiceAdapter extends BaseQuickAdapter<AnswerChoiceLocalBean, BaseViewHolder> {
    /**
     * Text size in sp, applied to the option body on every bind.
     */
    private int size=15;
    public AnswerChoiceAdapter(List<AnswerChoiceLocalBean> data) {
        super(R.layout.item_rv_answer_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerChoiceLocalBean item) {
        // The catch only prints the stack trace, so a failure partway through leaves the row
        // partly bound instead of crashing the list.
        try {
            LinearLayout ll_anwser = helper.getView(R.id.ll_anwser);
            RTextView rtv_option = helper.getView(R.id.rtv_item_answer_choice_option);
            TextView tv_content = helper.getView(R.id.tv_item_answer_choice_content);
            rtv_option.setText(item.getOption());
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
            RichText.fromHtml(item.getContent()).clickable(false).into(tv_content);
            // Every nonzero answerType, not only 1, gets the anwserBack background.
            if (item.getAnswerType() == 0) {
                // mContext here is the field inherited from BaseQuickAdapter, not a constructor
                // argument.
                ll_anwser.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                ll_anwser.setBackgroundColor(mContext.getResources().getColor(R.color.anwserBack));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
