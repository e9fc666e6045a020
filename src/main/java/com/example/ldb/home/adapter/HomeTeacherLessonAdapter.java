/*
 * Binds each lesson of VideoClasshourBean to one card, loading its cover through
 * MyUtils.loadImage.
 */
package com.example.ldb.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

/**
 * Lesson card: cover, title, author and play count.
 */
public class HomeTeacherLessonAdapter extends BaseQuickAdapter<VideoClasshourBean.DataBean, BaseViewHolder> {
    /**
     * Context handed to MyUtils.loadImage for every cover.
     */
    Context mContext;

    public HomeTeacherLessonAdapter(List<VideoClasshourBean.DataBean> data, Context context) {
        super(R.layout.layout_item_teacher_lesson, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoClasshourBean.DataBean item) {
        ImageView coverImg = helper.getView(R.id.iv_item_home_child_course_pic);
        // Appending "" turns a null title into the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.tv_item_home_child_course_title, item.getTitle() + "");
        // The author is shown in a view whose id is tv_home_course_child_price. A null auth
        // becomes "null" the same way.
        helper.setText(R.id.tv_home_course_child_price, item.getAuth() + "");
        helper.setText(R.id.tv_buy_number, "播放量：" + item.getCount());
        // The cover URL is the ApiConstants.APPIMG prefix joined to faceUrl; for example, faceUrl
        // "a.jpg" gives APPIMG + "a.jpg".
        MyUtils.loadImage(mContext, ApiConstants.APPIMG + item.getFaceUrl(), coverImg);
    }
}
