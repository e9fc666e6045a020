/*
 * Binds one circle post per row: the author's avatar, name, time, school and text, the like and
 * collect states as both label and icon, and a single preview image chosen by media kind. Every
 * state-dependent view is set on each bind, in both branches, so a recycled row never carries over
 * an old post's state. The four action areas report child clicks, leaving the actions themselves
 * to the hosting screen.
 */
package com.example.ldb.social.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

/**
 * One circle post per row: author, text, first image or video cover, and the like, comment,
 * forward and collect buttons.
 */
public class WorkCircleAdapter extends BaseQuickAdapter<WorkCircleBean.DataBean, BaseViewHolder> {
    Context mContext;

    public WorkCircleAdapter(List<WorkCircleBean.DataBean> data, Context context) {
        super(R.layout.item_work_circle, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkCircleBean.DataBean item) {
        MyUtils.setUserPic(mContext, helper.getView(R.id.iv_work_circle_avatar), item.getAvatar());
        helper.setText(R.id.tv_work_circle_name, "" + item.getRealName())
                .setText(R.id.tv_work_circle_time, "" + item.getCreateTime())
                .setText(R.id.tv_work_circle_school, "" + item.getSchool())
                .setText(R.id.tv_work_circle_content, "" + item.getContent())
                .setText(R.id.tv_work_circle_zan, item.isUpstatus() ? "已赞" : "点赞")
                .setText(R.id.tv_work_circle_collect, item.isCollectstatus() ? "已收藏" : "收藏");
        ImageView cover = helper.getView(R.id.iv_work_circle_cover);
        // 0 video (its cover frame), 1 images (the first one), 2 text only.
        switch (item.getImgorvid()) {
            case 0:
                cover.setVisibility(View.VISIBLE);
                // Video: the titlepage path, prefixed with the image base, serves as the preview
                // frame.
                MyUtils.loadImage(mContext, ApiConstants.APPIMG + item.getTitlepage(), cover);
                break;
            case 1:
                cover.setVisibility(View.VISIBLE);
                // Images: cover holds comma-joined paths and only the first is shown, so
                // "a.jpg,b.jpg" loads a.jpg.
                MyUtils.loadImage(mContext, ApiConstants.APPIMG + item.getCover().split(",")[0], cover);
                break;
            default:
                // No media: the view is hidden so it takes up no space.
                cover.setVisibility(View.GONE);
                break;
        }
        ((ImageView) helper.getView(R.id.iv_work_circle_zan)).setImageResource(item.isUpstatus()
                ? R.mipmap.icon_social_detail_selected : R.mipmap.icon_social_detail_zan_unselect);
        ((ImageView) helper.getView(R.id.iv_work_circle_collect)).setImageResource(item.isCollectstatus()
                ? R.mipmap.information_like_selected : R.mipmap.like_course_unselect);
        // The like, comment, forward and collect areas become child clicks, handled by the
        // adapter's owner.
        helper.addOnClickListener(R.id.rv_dianzan, R.id.rv_pinglun, R.id.rv_zhuanfa, R.id.rv_shoucang);
    }
}
