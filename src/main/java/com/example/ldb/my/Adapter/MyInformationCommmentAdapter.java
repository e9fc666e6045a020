/*
 * Fills one row per news comment: the commenter's avatar through MyUtils.setUserPic, then user
 * name, comment body and creation time, and a footer naming the commented article.
 * BaseQuickAdapter calls convert for each row it shows, passing the matching item from the list it
 * holds.
 */
package com.example.ldb.my.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.bean.MyNewsCommentBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class MyInformationCommmentAdapter extends BaseQuickAdapter<MyNewsCommentBean.DataBean, BaseViewHolder> {

    /**
     * Kept only to hand to MyUtils.setUserPic when each avatar is loaded.
     */
    private Context mContext;
    public MyInformationCommmentAdapter(List<MyNewsCommentBean.DataBean> data, Context context) {
        super(R.layout.item_my_inforamtion_comment, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNewsCommentBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_my_comment_infomation);
        MyUtils.setUserPic(mContext,imageView,item.getAvatar());

        helper.setText(R.id.tv_comment_my_username_info,item.getUserName());
        helper.setText(R.id.tv_my_comment_content_info,item.getBody());
        helper.setText(R.id.tv_my_info_comment_time,item.getCreateTime());

        // The footer is a fixed prefix followed by getTitle(); if the title is null, concatenation
        // prints it as the text null.
        helper.setText(R.id.tv_my_info_comment_go,"*原文章："+item.getTitle());
    }
}
