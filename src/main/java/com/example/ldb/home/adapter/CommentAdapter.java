/*
 * Fills each row of a comment list with a comment's data: the user name, the first ten characters
 * of the creation time, the comment body, and the avatar loaded through MyUtils.setUserPic.
 */
package com.example.ldb.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.home.bean.CommentBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> {

    /**
     * Context from the caller, used only to load the avatar.
     */
    private Context mcontext;

    public CommentAdapter(List<CommentBean.DataBean> data, Context context) {
        super(R.layout.layout_item_comment_detail, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {
        helper.setText(R.id.tv_username_comment, item.getUserName());
        // Keeps the first ten characters of createTime. A createTime shorter than ten characters,
        // or a null one, throws instead of binding the row.
        helper.setText(R.id.tv_time_comment, item.getCreateTime().substring(0, 10));
        helper.setText(R.id.tv_comment_content, item.getBody());

        ImageView iv_user_coment_touxiang = helper.getView(R.id.iv_user_coment_touxiang);
        // MyUtils.setUserPic loads the avatar using the context stored by the constructor.
        MyUtils.setUserPic(mcontext, iv_user_coment_touxiang, item.getAvatar());

    }
}
