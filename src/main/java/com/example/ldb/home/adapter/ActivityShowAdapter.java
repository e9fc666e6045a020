/*
 * Fills each row of an activity list with a record's data: the cover image is loaded through
 * MyUtils.loadImage, and the title and summary are set as text. The row's enter button is also
 * registered for child clicks.
 */
package com.example.ldb.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.home.bean.ActivityResponseBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class ActivityShowAdapter extends BaseQuickAdapter<ActivityResponseBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Context passed in by the caller; used only to load the cover image.
     */
    Context mContext;
    public ActivityShowAdapter(List<ActivityResponseBean.DataBean.RecordsBean> data, Context context) {
        super(R.layout.item_activity_show, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityResponseBean.DataBean.RecordsBean item) {
        ImageView iv_activity_cover = helper.getView(R.id.iv_activity_cover);
        MyUtils.loadImage(mContext, item.getCover(), iv_activity_cover);
        helper.setText(R.id.tv_activity_title_show, item.getTitle());
        helper.setText(R.id.tv_activity_content, item.getSummary());
        // This registers the button with BaseQuickAdapter's child-click mechanism, so taps reach
        // whatever item-child click listener the owner sets, together with the row's position; no
        // handling happens here.
        helper.addOnClickListener(R.id.rtv_get_in_activity);
    }
}
