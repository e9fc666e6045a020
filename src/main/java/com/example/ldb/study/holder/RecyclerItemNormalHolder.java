/*
 * Binds one article part into a row that contains a text view, an image view and an inline video
 * player, and shows only the one that matches the part's type. Text bodies are rendered as HTML
 * with RichText. Image bodies go through MyUtils.loadImage, so bare file keys get the image host,
 * and video bodies become the player's source.
 */
package com.example.ldb.study.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.study.bean.LearnInformationDetailBean;
import com.example.ldb.utils.MyUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zzhoujay.richtext.RichText;

/**
 * One part of an information detail: text (HTML), image or video, chosen by the part's type.
 */
public class RecyclerItemNormalHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView.Adapter adapter;
    TextView textView;
    ImageView imageView;
    StandardGSYVideoPlayer videoPlayer;

    public RecyclerItemNormalHolder(Context context, View v) {
        super(v);
        this.context = context;
        // The views are looked up once per holder and reused on every bind.
        textView = v.findViewById(R.id.item_tv_posts_details_content);
        imageView = v.findViewById(R.id.item_iv_post_datail_image);
        videoPlayer = v.findViewById(R.id.item_vp_item_player);
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void onBind(int position, LearnInformationDetailBean.DataBean.ListBean item) {
        // Recycled rows may have shown another type, so every view is set.
        textView.setVisibility("text".equals(item.getType()) ? View.VISIBLE : View.GONE);
        imageView.setVisibility("img".equals(item.getType()) ? View.VISIBLE : View.GONE);
        videoPlayer.setVisibility("vid".equals(item.getType()) ? View.VISIBLE : View.GONE);
        // Types are matched exactly and case-sensitively. A part of any other type keeps all three
        // views hidden and binds nothing.
        if ("text".equals(item.getType())) {
            RichText.fromHtml(item.getBody()).bind(context).into(textView);
        } else if ("img".equals(item.getType())) {
            MyUtils.loadImage(context, item.getBody(), imageView);
        } else if ("vid".equals(item.getType())) {
            // Played on the user's tap; GSYVideoManager follows the screen's lifecycle.
            videoPlayer.setUp(item.getBody(), true, "");
            // The back button is hidden because the player sits inline in the list. The click
            // listeners are set again on each bind and replace those left by the row's previous
            // item.
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.setOnClickListener(v -> videoPlayer.startPlayLogic());
            videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(context, false, true));
        }
    }
}
