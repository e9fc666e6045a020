/*
 * Binds each exam of MyExamScoreBean to one item_evalua row.
 */
package com.example.ldb.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.myexam.bean.MyExamScoreBean;

import java.util.List;

/**
 * Exam row: title, time span and state (status 1 = taken, with its score).
 */
public class EvaluaAdapter extends BaseQuickAdapter<MyExamScoreBean.DataBean, BaseViewHolder> {

    public EvaluaAdapter(List<MyExamScoreBean.DataBean> data) {
        super(R.layout.item_evalua, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExamScoreBean.DataBean item) {
        // Any status other than 1 shows as not taken. For example, status 1 with userScore 85
        // shows "已完成  85分", and the time text joins startTime and endTime with " ~ ".
        helper.setText(R.id.tv_evalua_title, item.getTitle())
                .setText(R.id.tv_evalua_time, item.getStartTime() + " ~ " + item.getEndTime())
                .setText(R.id.tv_evalua_state, item.getStatus() == 1 ? "已完成  " + item.getUserScore() + "分" : "未参加");
    }
}
