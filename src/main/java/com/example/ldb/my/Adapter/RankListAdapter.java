/*
 * Fills one ranking row per entry with avatar, real name and score. The displayed rank comes from
 * the row's position, not from the data.
 */
package com.example.ldb.my.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.bean.DayScoreListBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<DayScoreListBean.DataBean,BaseViewHolder> {

    private Context mContext;

    public RankListAdapter(List<DayScoreListBean.DataBean> data,Context context) {
        super(R.layout.ranklist_list_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DayScoreListBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_touxiang_ranklist);
        MyUtils.setUserPic(mContext,imageView,item.getAvatar());

        helper.setText(R.id.tv_ranklist_username,item.getRealName());
        // Concatenating with an empty string passes the score to setText as text, whatever type
        // getNumerical returns.
        helper.setText(R.id.tv_score_ranklist,""+item.getNumerical());

        // The rank is the adapter position plus 4, so the first row shows 4 and the third shows 6.
        helper.setText(R.id.tv_paiming,""+(helper.getAdapterPosition()+4));
    }
}
