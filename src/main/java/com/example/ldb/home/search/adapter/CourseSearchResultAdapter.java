/*
 * Shows course search results as rows of a single layout, each filled with the item's auth value,
 * play count, title and a cover image. The row count always equals the size of the current data
 * list.
 */
package com.example.ldb.home.search.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.R;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class CourseSearchResultAdapter extends BaseQuickAdapter<VideoClasshourBean.DataBean, BaseViewHolder> {
    Context mContext;
    public CourseSearchResultAdapter(List<VideoClasshourBean.DataBean> data, Context mContext) {
        super(R.layout.layout_item_teacher_lesson, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoClasshourBean.DataBean item) {
        ImageView coverImg = helper.getView(R.id.iv_item_home_child_course_pic);
        // Appending an empty string turns the value into text. A null shows as "null", and a
        // number is not taken as a string resource id.
        helper.setText(R.id.tv_home_course_child_price, item.getAuth() + "");
        helper.setText(R.id.tv_buy_number, "播放量：" + item.getCount());
        helper.setText(R.id.tv_item_home_child_course_title, item.getTitle() + "");
        // The cover path is appended to the file host, so the item is expected to hold a
        // relative path.
        MyUtils.loadImage(mContext,ApiConstants.APPIMG+item.getFaceUrl(),coverImg);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
