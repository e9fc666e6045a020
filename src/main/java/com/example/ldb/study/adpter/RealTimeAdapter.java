/*
 * Shows real-time records as text-only or picture rows, chosen by each record's item type. Both
 * row kinds show title, view count and date. Picture rows also load the thumbnail from the file
 * host.
 */
package com.example.ldb.study.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.R;
import com.example.ldb.study.bean.RealTimeBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

/**
 * 实时状态跳转页面适配器
 */
public class RealTimeAdapter extends BaseMultiItemQuickAdapter<RealTimeBean.DataBean.RecordsBean, BaseViewHolder> {


    private static final String TAG = "RealTimeAdapter";
    /**
     * This field hides the base adapter's mContext; the constructor sets this one, and image
     * loading reads it.
     */
    private Context mContext;

    public RealTimeAdapter(Context mContext, List<RealTimeBean.DataBean.RecordsBean> data) {
        super(data);
        this.mContext = mContext;

        addItemType(0, R.layout.realtime_item_text);
        addItemType(1, R.layout.realtime_item_pic1);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealTimeBean.DataBean.RecordsBean item) {
        // A bad field, such as a null release time, is printed. The row's views keep their earlier
        // content.
        try {
            int type = helper.getItemViewType();
            // Types other than 0 and 1 match no case and fill nothing.
            switch (type) {
                case 0:
                    initTextView(helper, item);
                    break;
                case 1:
                    initPicture(helper, item);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initTextView(BaseViewHolder helper, RealTimeBean.DataBean.RecordsBean item) {
        // The count suffix follows the same left-to-right rule as the news rows. The time loses
        // its last nine characters, so "yyyy-MM-dd HH:mm:ss" (19 chars) becomes "yyyy-MM-dd".
        helper.setText(R.id.realtime_title, item.getTitle())
                .setText(R.id.realtime_selectnum, item.getSelectNum() + item.getVirtualNum() + "人已看")
                .setText(R.id.realtime_time, item.getReleaseTime().substring(0, item.getReleaseTime().length() - 9));

    }

    private void initPicture(BaseViewHolder helper, RealTimeBean.DataBean.RecordsBean item) {
        helper.setText(R.id.realtime_title, item.getTitle())
                .setText(R.id.realtime_selectnum, item.getSelectNum() + item.getVirtualNum() + "人已看")
                .setText(R.id.realtime_time, item.getReleaseTime().substring(0, item.getReleaseTime().length() - 9));

        ImageView imageView = helper.getView(R.id.realtime_image);
        // The thumbnail is a relative path, so the file host is put in front.
        MyUtils.loadImage(mContext, ApiConstants.APPIMG + item.getThumbnail(), imageView);
    }

}
