/*
 * Lists the pinned circle posts, one text line each, using only the post's content.
 */
package com.example.ldb.social.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.social.bean.WorkCircleBean;

import java.util.List;

/**
 * The pinned posts above the feeds, one line each.
 */
public class TopZoomAdapter extends BaseQuickAdapter<WorkCircleBean.DataBean, BaseViewHolder> {
    Context mContext;

    public TopZoomAdapter(Context context, List<WorkCircleBean.DataBean> data) {
        super(R.layout.item_top_zone, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkCircleBean.DataBean item) {
        // Only content is bound; the "" prefix makes a null content show as the text "null".
        helper.setText(R.id.tv_top_zone_content, "" + item.getContent());
    }
}
