/*
 * Binds one of the user's work-circle posts to a row of item_mycircle_detail. The cover depends on
 * imgorvid: forum posts load their title page and image posts load their first cover image, while
 * video posts hide the image. The post content is always set as the row text.
 */
package com.example.ldb.my.mycircle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.R;
import com.example.ldb.my.mycircle.bean.MycircleResponseBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class MyCircleAdapter extends BaseQuickAdapter<MycircleResponseBean.DataBean, BaseViewHolder> {
    Context mContext;
    public MyCircleAdapter(List<MycircleResponseBean.DataBean> data, Context context) {
        super(R.layout.item_mycircle_detail, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MycircleResponseBean.DataBean item) {
        ImageView ivCourseCover = helper.getView(R.id.iv_my_like_cover_mycircle);

        // Each case sets the image visibility explicitly because row views are recycled between
        // post types.
        switch (item.getImgorvid()){
            case 0:
                //论坛
                ivCourseCover.setVisibility(View.VISIBLE);
                // Forum posts use titlepage, joined to ApiConstants.APPIMG, as their cover.
                MyUtils.loadImage(mContext,ApiConstants.APPIMG+item.getTitlepage(),ivCourseCover);
                break;
            case 1:
                //图片
                ivCourseCover.setVisibility(View.VISIBLE);
                // cover can hold several comma-separated paths, and only the first is shown. For
                // example, "a.jpg,b.jpg" splits to ["a.jpg","b.jpg"] and "a.jpg" is loaded.
                if(item.getCover().contains(",")){
                    String[] split = item.getCover().split(",");
                    MyUtils.loadImage(mContext,ApiConstants.APPIMG+split[0],ivCourseCover);
                }else{
                    MyUtils.loadImage(mContext,ApiConstants.APPIMG+item.getCover(),ivCourseCover);
                }
                break;
            case 2:
                //视频
                ivCourseCover.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        //课程内容
        helper.setText(R.id.tv_my_like_course_content_mycircle,""+item.getContent());
    }
}
