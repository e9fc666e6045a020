/*
 * Binds each comment of a circle post into one row: the avatar through MyUtils.setUserPic, then
 * the name, time and body text, using the Context given at construction.
 */
package com.example.ldb.social.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.social.bean.SocialCommentBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

/**
 * One comment of a circle post: avatar, name, date and text.
 */
public class SocialCommentAdapter extends BaseQuickAdapter<SocialCommentBean.DataBean, BaseViewHolder> {
    Context mContext;

    /**
     * The context is kept for image loading; passing null data starts the adapter with an empty
     * list.
     */
    public SocialCommentAdapter(List<SocialCommentBean.DataBean> data, Context context) {
        super(R.layout.item_social_comment, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialCommentBean.DataBean item) {
        MyUtils.setUserPic(mContext, helper.getView(R.id.iv_social_comment_avatar), item.getAvatar());
        // Prefixing "" turns a null field into the text "null" instead of passing null to setText.
        helper.setText(R.id.tv_social_comment_name, "" + item.getUserName())
                .setText(R.id.tv_social_comment_time, "" + item.getCreateTime())
                .setText(R.id.tv_social_comment_content, "" + item.getBody());
    }
}
