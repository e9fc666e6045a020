/*
 * Fills one row per circle comment: the commenter's avatar through MyUtils.setUserPic, then user
 * name, content and creation time, and a footer built from the circle owner's real name.
 * BaseQuickAdapter calls convert once for each row it shows, passing the matching item from the
 * list it holds.
 */
package com.example.ldb.my.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.bean.WorkCircleComment;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class MyCircleCommentAdapter extends BaseQuickAdapter<WorkCircleComment.DataBean, BaseViewHolder> {

    /**
     * Kept only to hand to MyUtils.setUserPic when each avatar is loaded.
     */
    private Context mContext;
    public MyCircleCommentAdapter(List<WorkCircleComment.DataBean> data, Context context) {
        super(R.layout.item_my_circle_comment, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkCircleComment.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_my_comment_circle);
        MyUtils.setUserPic(mContext,imageView,item.getAvatar());

        helper.setText(R.id.tv_comment_circlr_usename,item.getUsername());
        helper.setText(R.id.tv_my_circle_comment_content,item.getContent());
        helper.setText(R.id.tv_my_circle_comment_time,item.getCreateTime());

        // The footer is a fixed prefix, then getRealName(), then a fixed suffix; if the real name
        // is null, string concatenation prints it as the text null.
        helper.setText(R.id.tv_circle_comment_go,"*原圈子："+item.getRealName()+"的圈子");
    }
}
