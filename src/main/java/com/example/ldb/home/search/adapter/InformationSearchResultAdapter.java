/*
 * Shows information search results in three row layouts chosen by each item's type: 0 is a text
 * row, 1 a row with one picture, and 2 a video row. convert dispatches on the holder's view type
 * to one fill method per layout. The text and picture rows share the title, view count and
 * shortened release time. The picture and video rows load the item's thumbnail.
 */
package com.example.ldb.home.search.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.home.search.bean.InformationResultBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class InformationSearchResultAdapter extends BaseMultiItemQuickAdapter<InformationResultBean.DataBean, BaseViewHolder> {

    public InformationSearchResultAdapter(Context mContext,List<InformationResultBean.DataBean> data) {
        super(data);
        // No field is declared in this class, so this sets the context inherited from the base
        // adapter, which the image loads below use.
        this.mContext=mContext;
        // Each registered type must match a value the items report as their type; an item of any
        // other type has no layout registered here.
        addItemType(0, R.layout.realtime_item_text);
        addItemType(1, R.layout.realtime_item_pic1);
        addItemType(2, R.layout.realtime_item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationResultBean.DataBean item) {
        // Any exception while filling a row is printed and swallowed, so the row keeps whatever
        // was set before the throw.
        try {
            // Types other than 0, 1 or 2 fall through the switch and leave the row untouched.
            switch (helper.getItemViewType()) {
                case 0:
                    initTextView(helper,item);
                    break;
                case 1:
                    initPicture(helper,item);
                    break;
                case 2:
                    initVideo(helper,item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initTextView(BaseViewHolder helper, InformationResultBean.DataBean item) {
        // The two counts are joined left to right before the suffix, so if both are numeric they
        // add: 3 and 7 show "10人已看". The release time loses its last nine characters, so a
        // 19-character value keeps its first 10. A value shorter than nine characters throws into
        // convert's catch.
        helper.setText(R.id.realtime_title,item.getTitle())
              .setText(R.id.realtime_selectnum,item.getSelectNum()+item.getVirtualNum()+"人已看")
              .setText(R.id.realtime_time,item.getReleaseTime().substring(0,item.getReleaseTime().length()-9));
    }

    private void initPicture(BaseViewHolder helper, InformationResultBean.DataBean item) {
         helper.setText(R.id.realtime_title,item.getTitle())
                 .setText(R.id.realtime_selectnum,item.getSelectNum()+item.getVirtualNum()+"人已看")
                 .setText(R.id.realtime_time,item.getReleaseTime().substring(0,item.getReleaseTime().length()-9));
         ImageView pic = helper.getView(R.id.realtime_image);
         MyUtils.loadImage(mContext,item.getThumbnail(),pic);
    }

    private void initVideo(BaseViewHolder helper, InformationResultBean.DataBean item) {
            helper.setText(R.id.video_title_learn,item.getTitle());
            ImageView coverImg = helper.getView(R.id.iv_videocover_learn);
            // Unlike the other two rows, the video row shows the full release time, plus the
            // source and summary.
            helper.setText(R.id.tv_learn_report_time,item.getReleaseTime());
            helper.setText(R.id.tv_new_come_from,item.getSource());
            helper.setText(R.id.tv_people_sum,item.getSummary());
            MyUtils.loadImage(mContext,item.getThumbnail(),coverImg);
    }
}
