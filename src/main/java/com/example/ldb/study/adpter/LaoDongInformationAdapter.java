/*
 * Shows a list of news items in one of three row layouts, chosen by the item's type. Type 0 gives
 * a text row, 1 a row with a picture and 2 a video row. convert reads the view type of the row and
 * hands the item to the matching fill method. Any exception while filling is only printed.
 */
package com.example.ldb.study.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.study.bean.LaoDongResponseBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

/**
 * 劳动资讯列表适配器
 */
public class LaoDongInformationAdapter extends BaseMultiItemQuickAdapter<LaoDongResponseBean.DataBean, BaseViewHolder> {


    /**
     * Each type must be registered with its layout here; the item's type value picks which layout
     * a row inflates.
     */
    public LaoDongInformationAdapter(Context mContext, List<LaoDongResponseBean.DataBean> data) {
        super(data);
        this.mContext = mContext;
        addItemType(0, R.layout.realtime_item_text);
        addItemType(1, R.layout.realtime_item_pic1);
        addItemType(2, R.layout.realtime_item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaoDongResponseBean.DataBean item) {
        // A bad field, such as a null or short release time, stops the fill at that point and is
        // printed. The row keeps whatever its views showed before.
        try {
            int type = helper.getItemViewType();
            switch (type) {
                case 0:   //文字
                    initTextView(helper, item);
                    break;
                case 1:    //图片
                    initPicture(helper, item);
                    break;
                case 2:   //视频
                    initVideo(helper, item);
                    break;
                // Only types 0 to 2 have layouts registered, so nothing else is filled.
                default:
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //处理纯文字
    private void initTextView(BaseViewHolder helper, LaoDongResponseBean.DataBean item) {
        // Evaluated left to right, so if both counts are numbers they are summed before the suffix
        // is added, e.g. 12 and 30 give "42人已看". The time drops its last nine characters, so a
        // 19-character "yyyy-MM-dd HH:mm:ss" becomes the 10-character date.
        helper.setText(R.id.realtime_title, item.getTitle())
                .setText(R.id.realtime_selectnum, item.getSelectNum() + item.getVirtualNum() + "人已看")
                .setText(R.id.realtime_time, item.getReleaseTime().substring(0, item.getReleaseTime().length() - 9));
    }


    //处理纯图片
    private void initPicture(BaseViewHolder helper, LaoDongResponseBean.DataBean item) {
        helper.setText(R.id.realtime_title, item.getTitle())
                .setText(R.id.realtime_selectnum, item.getSelectNum() + item.getVirtualNum() + "人已看")
                .setText(R.id.realtime_time, item.getReleaseTime().substring(0, item.getReleaseTime().length() - 9));

        ImageView imageView = helper.getView(R.id.realtime_image);
        MyUtils.setRoundImage(mContext, imageView, item.getThumbnail(), 3);

    }

    //处理视频
    private void initVideo(BaseViewHolder helper, LaoDongResponseBean.DataBean item) {
        helper.setText(R.id.video_title_learn, item.getTitle());//标题
        ImageView ivCoverVideo = helper.getView(R.id.iv_videocover_learn);

        // Unlike the other rows, this one takes the first ten characters. That gives the same date
        // for a full timestamp, but it throws on anything shorter than ten.
        helper.setText(R.id.tv_learn_report_time, item.getReleaseTime().substring(0, 10));//发布时间
        helper.setText(R.id.tv_new_come_from, item.getSource());//来源
        helper.setText(R.id.tv_people_sum, item.getSummary());//简介

        MyUtils.setRoundImage(mContext, ivCoverVideo, item.getThumbnail(), 3);

    }


}
