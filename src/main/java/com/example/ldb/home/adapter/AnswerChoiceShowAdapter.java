/*
 * Shows the options of an answered question in review mode, marking the user's picks as right or
 * wrong. typeId "0" treats myAnaser as a single answer, while typeId "1" treats it as a
 * comma-separated list. answerType 1 gives matching options the right drawable and icon; in the
 * error cases matching options get the error drawable, the error icon and red text. In both cases
 * the option letter is cleared. Options the user did not pick are left with their default look.
 */
package com.example.ldb.home.adapter;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.home.bean.AnswerChoiceLocalShowBean;
import com.ruffian.library.RTextView;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class AnswerChoiceShowAdapter extends BaseQuickAdapter<AnswerChoiceLocalShowBean, BaseViewHolder> {
    /**
     * Text size in sp for the option body, applied on every bind.
     */
    private int size=15;

    public AnswerChoiceShowAdapter(List<AnswerChoiceLocalShowBean> data) {
        super(R.layout.item_answer_show_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerChoiceLocalShowBean item) {
        LinearLayout ll_anwser = helper.getView(R.id.ll_anwser_show);
        RTextView rtv_option = helper.getView(R.id.rtv_item_answer_choice_option_show);
        TextView tv_content = helper.getView(R.id.tv_item_answer_choice_content_show);
        rtv_option.setText(item.getOption());
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        // The HTML is rendered into the view, but the checks below compare the raw content string,
        // so an option counts as picked only when its source string exactly equals the stored
        // answer.
        RichText.fromHtml(item.getContent()).clickable(false).into(tv_content);
        // Single-answer case. For example, content "A" with myAnaser "A" and answerType 1 gets the
        // right styling; with any other answerType it gets the error styling.
        if (item.getTypeId().equals("0")) {
            if (item.getAnswerType() == 1) {
                if (item.getContent().equals(item.getMyAnaser())) {
                    ll_anwser.setBackground(mContext.getResources().getDrawable(R.drawable.choice_select_right));
                    rtv_option.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_select_right));
                    // Clearing the letter leaves the icon background as the option's only mark.
                    rtv_option.setText("");
                }
            } else {
                if (item.getContent().equals(item.getMyAnaser())) {
                    ll_anwser.setBackground(mContext.getResources().getDrawable(R.drawable.choice_select_error));
                    rtv_option.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_select_error));
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.red_text));
                    rtv_option.setText("");
                }
            }
        }
        // Multi-answer case. For example, myAnaser "A,C" splits into "A" and "C", so the options
        // whose content is "A" or "C" get marked.
        if (item.getTypeId().equals("1")) {
            if (item.getAnswerType() == 1) {
                String myanwsers[] = item.getMyAnaser().split(",");
                for (String aws : myanwsers) {
                    if (item.getContent().equals(aws)) {
                        ll_anwser.setBackground(mContext.getResources().getDrawable(R.drawable.choice_select_right));
                        rtv_option.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_select_right));
                        rtv_option.setText("");
                    }
                }
            }
            // answerType 2 marks the user's picks as errors; any value other than 1 or 2 marks
            // nothing in this branch.
            if (item.getAnswerType() == 2) {
                // With a comma, each part is matched against the content. Without one, the whole
                // string is compared, so a single pick "B" still marks option "B".
                if (item.getMyAnaser() != null &&item.getMyAnaser().contains(",")) {
                    String myanwsers[] = item.getMyAnaser().split(",");
                    for (String aws : myanwsers) {
                        if (item.getContent().equals(aws)) {
                            ll_anwser.setBackground(mContext.getResources().getDrawable(R.drawable.choice_select_error));
                            rtv_option.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_select_error));
                            tv_content.setTextColor(mContext.getResources().getColor(R.color.red_text));
                            rtv_option.setText("");
                        }
                    }
                } else {
                    // When myAnaser is null, no option is marked.
                    if (item.getMyAnaser() !=null&&item.getContent().equals(item.getMyAnaser())) {
                        ll_anwser.setBackground(mContext.getResources().getDrawable(R.drawable.choice_select_error));
                        rtv_option.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_select_error));
                        tv_content.setTextColor(mContext.getResources().getColor(R.color.red_text));
                        rtv_option.setText("");
                    }
                }
            }

        }
    }
}
