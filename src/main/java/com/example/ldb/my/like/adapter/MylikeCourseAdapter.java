/*
 * Binds one liked lesson to a row of item_mycircle_detail, which is the layout MyCircleAdapter
 * also uses. It loads the face image and shows the lesson body as the row text.
 */
package com.example.ldb.my.like.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.R;
import com.example.ldb.my.like.bean.MylikeResponseBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class MylikeCourseAdapter extends BaseQuickAdapter<MylikeResponseBean.DataBean.ListlessonBean, BaseViewHolder> {
    Context mContext;
    public MylikeCourseAdapter(List<MylikeResponseBean.DataBean.ListlessonBean> data, Context context) {
        super(R.layout.item_mycircle_detail, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MylikeResponseBean.DataBean.ListlessonBean item) {

        //课程封面
        ImageView ivCourseCover = helper.getView(R.id.iv_my_like_cover_mycircle);
        // There is no empty check or visibility toggle here, so the image view stays in whatever
        // state the layout or an earlier bind left it, and the load is always attempted.
        MyUtils.loadImage(mContext, ApiConstants.APPIMG + item.getFaceUrl(), ivCourseCover);

        //课程内容
        helper.setText(R.id.tv_my_like_course_content_mycircle,item.getBody());
    }
}
