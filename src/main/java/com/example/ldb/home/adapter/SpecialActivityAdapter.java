/*
 * Binds each special activity of GetSpecialBean to one item_special_activity row.
 */
package com.example.ldb.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.home.bean.GetSpecialBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

/**
 * Special activity row on the home tab: cover, title and summary.
 */
public class SpecialActivityAdapter extends BaseQuickAdapter<GetSpecialBean.DataBean, BaseViewHolder> {
    /**
     * Context handed to MyUtils.loadImage for every cover.
     */
    Context mContext;

    public SpecialActivityAdapter(List<GetSpecialBean.DataBean> data, Context context) {
        super(R.layout.item_special_activity, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSpecialBean.DataBean item) {
        ImageView cover = helper.getView(R.id.iv_special_cover);
        // The cover string is loaded as given, with no ApiConstants.APPIMG prefix, unlike
        // HomeTeacherLessonAdapter.
        MyUtils.loadImage(mContext, item.getCover(), cover);
        // Title and summary go to setText unchanged, with no "" appended, so a null value is
        // passed through as null.
        helper.setText(R.id.tv_special_title, item.getTitle());
        helper.setText(R.id.tv_special_summary, item.getSummary());
    }
}
