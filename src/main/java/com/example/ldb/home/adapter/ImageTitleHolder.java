/*
 * Keeps a banner page's image and title views, found once when the holder is created so that
 * binding does not search the layout again.
 */
package com.example.ldb.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;

/**
 * Banner page holder: an image and its title.
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;

    public ImageTitleHolder(View view) {
        super(view);
        // Either field is null if the inflated layout lacks that id.
        imageView = view.findViewById(R.id.iv_banner_image);
        title = view.findViewById(R.id.tv_banner_title);
    }
}
