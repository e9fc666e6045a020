/*
 * Fills a result answer sheet. Each cell shows the question's stored position exactly as it is,
 * without adding one. answerStutas 1 gives the cell the true background and 2 the wrong
 * background; any other status keeps the background the view already had.
 */
package com.example.ldb.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.home.bean.SelectQuestionBean;

import java.util.List;

public class AnswerSheetShowNewAdapter extends BaseQuickAdapter<SelectQuestionBean, BaseViewHolder> {
    Context mContext;

    public AnswerSheetShowNewAdapter(List<SelectQuestionBean> data, Context context) {
        super(R.layout.item_new_answer_sheet, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectQuestionBean item) {
        TextView tv_item_answer_sheet = helper.getView(R.id.tv_item_answer_sheet_new);
        // The position is printed as stored, so it must already be the number the user should see.
        tv_item_answer_sheet.setText(item.getPosition() + "");
        // The status must be 1 or 2 to change the cell; any other value changes nothing.
        if (item.getAnswerStutas()==1) {
            tv_item_answer_sheet.setBackground(mContext.getDrawable(R.drawable.bg_item_sheet_true));
        }else if (item.getAnswerStutas()==2){
            tv_item_answer_sheet.setBackground(mContext.getDrawable(R.drawable.bg_item_sheet_wrong));
        }

    }
}
