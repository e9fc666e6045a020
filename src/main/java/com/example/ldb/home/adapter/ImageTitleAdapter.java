/*
 * Turns each banner DataBean into a page built from item_banner_image_title, filling the image and
 * title views that ImageTitleHolder finds.
 */
package com.example.ldb.home.adapter;

import android.view.ViewGroup;

import com.example.ldb.R;
import com.example.ldb.home.bean.DataBean;
import com.example.ldb.utils.MyUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Banner pages with an image and a title.
 */
public class ImageTitleAdapter extends BannerAdapter<DataBean, ImageTitleHolder> {

    public ImageTitleAdapter(List<DataBean> datas) {
        super(datas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_banner_image_title));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
        // Takes the context from the holder's own view, so none is passed in. imageUrl is loaded
        // as given, with no prefix added, unlike HomeTeacherLessonAdapter.
        MyUtils.loadImage(holder.itemView.getContext(), data.imageUrl, holder.imageView);
        holder.title.setText(data.title);
    }
}
