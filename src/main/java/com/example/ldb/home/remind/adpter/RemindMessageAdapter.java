/*
 * Fills each item_remind_message row from a reminder message, putting its title, content and
 * creation time into three text views. The base adapter inflates the rows and calls convert once
 * for each item it binds.
 */
package com.example.ldb.home.remind.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.home.remind.bean.RemindMessageBean;

import java.util.List;

public class RemindMessageAdapter extends BaseQuickAdapter<RemindMessageBean.DataBean, BaseViewHolder> {
    Context mContext;

    public RemindMessageAdapter(List<RemindMessageBean.DataBean> data, Context context) {
        super(R.layout.item_remind_message, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindMessageBean.DataBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_remind_message_content, item.getContent());
        // The time string is shown exactly as getCreateTime returns it, without formatting.
        helper.setText(R.id.tv_remind_time, item.getCreateTime());
    }
}
