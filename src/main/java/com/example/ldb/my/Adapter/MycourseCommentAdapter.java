/*
 * Fills one row per course comment: the commenter's avatar through MyUtils.setUserPic, then user
 * name, comment body and creation time, and a footer naming the course. BaseQuickAdapter calls
 * convert for each row it shows, passing the matching item.
 */
package com.example.ldb.my.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.bean.MyCourseCommentBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class MycourseCommentAdapter extends BaseQuickAdapter<MyCourseCommentBean.DataBean, BaseViewHolder> {

    /**
     * Kept only to hand to MyUtils.setUserPic when each avatar is loaded.
     */
    private Context mContext;
    public MycourseCommentAdapter(List<MyCourseCommentBean.DataBean> data, Context context) {
        super(R.layout.item_my_course_comment, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseCommentBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_my_comment_course);
        MyUtils.setUserPic(mContext,imageView,item.getAvatar());

        helper.setText(R.id.tv_comment_username_course,item.getUserName());
        helper.setText(R.id.tv_tv_my_course_comment_content,item.getBody());
        helper.setText(R.id.tv_my_course_comment_time,item.getCreateTime());

        // The footer is a fixed prefix followed by getTitle(); if the title is null, concatenation
        // prints it as the text null.
        helper.setText(R.id.tv_my_course_comment_go,"*原课程"+item.getTitle());
    }
}
