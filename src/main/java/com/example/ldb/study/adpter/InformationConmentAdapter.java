/*
 * Fills one comment row with the commenter's avatar, name, date and text. The adapter's layout is
 * the one row layout, and the row's views are filled in convert from the item's fields.
 */
package com.example.ldb.study.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.study.bean.InformationConmentBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

/**
 * 评论适配器
 */
public class InformationConmentAdapter extends BaseQuickAdapter<InformationConmentBean.DataBean, BaseViewHolder> {
    private Context mcontext;

    public InformationConmentAdapter(List<InformationConmentBean.DataBean> data, Context context) {
        super(R.layout.item_information_content, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationConmentBean.DataBean item) {

        ImageView imageView = helper.getView(R.id.iv_user_coment_touxiang_info);

        MyUtils.setUserPic(mContext, imageView, item.getAvatar());
        helper.setText(R.id.tv_username_comment_info, item.getUserName());
        // Keeps the first ten characters, e.g. the date part of a "yyyy-MM-dd HH:mm:ss" timestamp;
        // a null or shorter value throws here.
        helper.setText(R.id.tv_time_comment_info, item.getCreateTime().substring(0, 10));
        helper.setText(R.id.tv_comment_content_info, item.getBody());

    }


}
