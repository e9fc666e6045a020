/*
 * Binds one liked circle post to a row of item_my_like_course. The cover image, the post content
 * as the title and the date part of the creation time fill the same views that MylikeAdapter uses.
 * The cover is hidden when the server sends an empty cover string.
 */
package com.example.ldb.my.like.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.R;
import com.example.ldb.my.like.bean.MylikeResponseBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class MylikeCircleAdapter extends BaseQuickAdapter<MylikeResponseBean.DataBean.List1ZoneBean, BaseViewHolder> {
    Context mContext;
    public MylikeCircleAdapter(List<MylikeResponseBean.DataBean.List1ZoneBean> data, Context context) {
        super(R.layout.item_my_like_course, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MylikeResponseBean.DataBean.List1ZoneBean item) {

        //课程封面
        ImageView ivCourseCover = helper.getView(R.id.iv_my_like_cover);

        // Visibility is set in both branches because a recycled row may still carry GONE from an
        // earlier item.
        if (item.getCover().equals("")) {
            ivCourseCover.setVisibility(View.GONE);
        } else {
            ivCourseCover.setVisibility(View.VISIBLE);
            // The cover is a relative path, so it is joined to ApiConstants.APPIMG before loading.
            // For example, a cover of "x.jpg" becomes APPIMG followed by "x.jpg".
            MyUtils.loadImage(mContext, ApiConstants.APPIMG + item.getCover(), ivCourseCover);
        }

        //标题
        helper.setText(R.id.tv_my_like_course_title,item.getContent());

        //课程内容
        helper.setText(R.id.tv_my_like_course_content,item.getCreateTime().substring(0,10));


    }
}
