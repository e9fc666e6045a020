/*
 * Binds one liked item to a row of item_my_like_course. It shows the thumbnail when there is one,
 * then the title, then the first ten characters of the creation time. Rows are recycled, so the
 * cover's visibility is set on every bind.
 */
package com.example.ldb.my.like.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.like.bean.MylikeResponseBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class MylikeAdapter extends BaseQuickAdapter<MylikeResponseBean.DataBean.List1InfoBean, BaseViewHolder> {
    Context mContext;
    public MylikeAdapter(List<MylikeResponseBean.DataBean.List1InfoBean> data, Context context) {
        // The item_my_like_course layout is also used by MylikeCircleAdapter, so both fill the
        // same view ids.
        super(R.layout.item_my_like_course, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MylikeResponseBean.DataBean.List1InfoBean item) {

        //课程封面
        ImageView ivCourseCover = helper.getView(R.id.iv_my_like_cover);
        // An empty thumbnail string hides the cover. Setting VISIBLE in the else branch restores a
        // recycled row that an earlier item had hidden.
        if (item.getThumbnail().equals("")) {
            ivCourseCover.setVisibility(View.GONE);
        } else {
            ivCourseCover.setVisibility(View.VISIBLE);
            // The thumbnail is passed to the loader as it is, with no ApiConstants.APPIMG prefix,
            // unlike the other adapters here.
            MyUtils.loadImage(mContext, item.getThumbnail(), ivCourseCover);
        }

        //标题
        helper.setText(R.id.tv_my_like_course_title,item.getTitle());

        //课程内容
        helper.setText(R.id.tv_my_like_course_content,item.getCreateTime().substring(0,10));
    }
}
