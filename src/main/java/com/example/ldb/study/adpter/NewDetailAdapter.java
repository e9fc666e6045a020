/*
 * Renders an article's parts in rows that each hold a text view, an image and a video player. The
 * item's type string picks the one to show, and its body holds the content: HTML for "text", or an
 * image or video address. Video rows start playing as soon as they are bound.
 */
package com.example.ldb.study.adpter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.study.bean.LearnInformationDetailBean;
import com.example.ldb.utils.MyUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class NewDetailAdapter extends BaseQuickAdapter<LearnInformationDetailBean.DataBean.ListBean, BaseViewHolder> {

    private static final String TAG = "NewDetailAdapter";

    public NewDetailAdapter(List<LearnInformationDetailBean.DataBean.ListBean> data) {
        super(R.layout.item_rvnewdetail_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnInformationDetailBean.DataBean.ListBean item) {
        TextView textView = helper.getView(R.id.item_tv_posts_details_content);
        ImageView imageView = helper.getView(R.id.item_iv_post_datail_image);
        StandardGSYVideoPlayer videoPlayer = helper.getView(R.id.item_vp_item_player);

        // Only the view that matches the type is made visible; a recycled row first hides the
        // views of its earlier part, and an unknown type shows none of them.
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.GONE);
        // The constant is on the left, so a null type matches no branch rather than throwing.
        if ("text".equals(item.getType())) {
            textView.setVisibility(View.VISIBLE);
            // The HTML render is tagged with this adapter, so its work can be cleared per adapter
            // through RichText.
            RichText.fromHtml(item.getBody()).bind(this).into(textView);
        } else if ("img".equals(item.getType())) {
            imageView.setVisibility(View.VISIBLE);
            MyUtils.loadImage(mContext, item.getBody(), imageView);
        } else if ("vid".equals(item.getType())) {
            videoPlayer.setVisibility(View.VISIBLE);
            // The body is the video URL. The flag asks the player to cache while playing, and the
            // title is left empty.
            videoPlayer.setUp(item.getBody(), true, "");
            videoPlayer.startPlayLogic();//开始视频自动播放
        }

        // Logs each bound row's id, body and type at error level.
        Log.e(TAG, "devtag::convert::" + "id::" + item.getId());
        Log.e(TAG, "devtag::convert::" + "body::" + item.getBody());
        Log.e(TAG, "devtag::convert::" + "type::" + item.getType());
    }
}
