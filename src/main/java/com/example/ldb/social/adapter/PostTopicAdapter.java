/*
 * Draws the post screen's media grid from MyLocalMediaBean tiles, using one layout per item type;
 * type 2 tiles need no binding because the add tile has nothing variable.
 */
package com.example.ldb.social.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.social.bean.MyLocalMediaBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Grid of the post screen: type 1 a picked picture with its delete child, type 2 the add tile.
 */
public class PostTopicAdapter extends BaseMultiItemQuickAdapter<MyLocalMediaBean, BaseViewHolder> {

    public PostTopicAdapter(List<MyLocalMediaBean> data) {
        super(data);
        addItemType(1, R.layout.item_post_topic_media);
        addItemType(2, R.layout.item_post_topic_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLocalMediaBean item) {
        if (item.getItemType() == 1) {
            LocalMedia media = item.getMedia();
            // Picks the image source: the compressed file if compression ran, otherwise the
            // Android Q copy path when it is set, otherwise the original path.
            String path = media.isCompressed() ? media.getCompressPath()
                    : media.getAndroidQToPath() != null ? media.getAndroidQToPath() : media.getPath();
            ImageView image = helper.getView(R.id.iv_post_topic_media);
            Glide.with(image.getContext()).load(path).into(image);
            // Only picture tiles register the delete child click.
            helper.addOnClickListener(R.id.rl_post_topic_media_delete);
        }
    }
}
