/*
 * Fills the answer sheet shown while a user answers. Each cell shows the question's stored
 * position, and its style follows the question's state. The selected question is shown with the
 * do-back background and white text. Otherwise an answered question gets the "do" style and an
 * unanswered one gets the "undo" style.
 */
package com.example.ldb.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.home.bean.SelectQuestionBean;

import java.util.List;

public class AnwserSheetNewAdapter extends BaseQuickAdapter<SelectQuestionBean, BaseViewHolder> {
    Context mContext;

    public AnwserSheetNewAdapter(List<SelectQuestionBean> data, Context context) {
        super(R.layout.item_new_answer_sheet, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectQuestionBean item) {
        TextView tv_item_answer_sheet = helper.getView(R.id.tv_item_answer_sheet_new);
        // The position is shown as stored, with nothing added to it.
        tv_item_answer_sheet.setText(item.getPosition() + "");
        // Being selected takes precedence over being answered, so a selected question that already
        // has an answer still shows the selected style.
        if (item.isSelect()) {
            tv_item_answer_sheet.setBackground(mContext.getDrawable(R.drawable.answer_sheet_do_back));
            tv_item_answer_sheet.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // Unselected cells always get both a background and a text color here, so a recycled
            // cell never keeps the selected look.
            if (item.isIsdo()) {
                tv_item_answer_sheet.setBackground(mContext.getDrawable(R.drawable.anwser_drawble_do));
                tv_item_answer_sheet.setTextColor(mContext.getResources().getColor(R.color.answerbg));
            } else {
                tv_item_answer_sheet.setBackground(mContext.getDrawable(R.drawable.answer_drawable_undo));
                tv_item_answer_sheet.setTextColor(mContext.getResources().getColor(R.color.text_black));
            }
        }
    }
}
