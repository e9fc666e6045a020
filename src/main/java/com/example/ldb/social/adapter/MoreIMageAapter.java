package com.example.ldb.social.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.utils.MyUtils;

import java.util.List;

/**
 * Grid of a post's images (full URLs); a tap on an image is a child click.
 */
public class MoreIMageAapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public MoreIMageAapter(List<String> data, Context context) {
        super(R.layout.item_more_image, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        MyUtils.loadImage(mContext, item, helper.getView(R.id.iv_more_image));
        helper.addOnClickListener(R.id.iv_more_image);
    }
}
