/*
 * Binds a list of detail parts to rows of one video layout. A RecyclerItemNormalHolder fills each
 * row. The adapter inflates the layout and passes the holder the position and item. setListData
 * swaps in a new list and redraws every row.
 */
package com.example.ldb.study.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.study.bean.LearnInformationDetailBean;
import com.example.ldb.study.holder.RecyclerItemNormalHolder;

import java.util.List;

public class VideoRecycleViewAdapter extends RecyclerView.Adapter {

    private static final String TAG = "RecyclerBaseAdapter";

    private List<LearnInformationDetailBean.DataBean.ListBean> itemDataList = null;
    private Context context = null;

    public VideoRecycleViewAdapter(Context context, List<LearnInformationDetailBean.DataBean.ListBean> data) {
        itemDataList = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_recycle_video_detail, parent, false);
        return new RecyclerItemNormalHolder(context, view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) holder;
        // The holder gets this adapter on every bind, before onBind runs.
        recyclerItemNormalHolder.setRecyclerBaseAdapter(this);
        recyclerItemNormalHolder.onBind(position, itemDataList.get(position));

    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so a single constant type is enough.
        return 1;
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, either from the constructor or from setListData.
        return itemDataList.size();
    }

    public void setListData(List<LearnInformationDetailBean.DataBean.ListBean> data) {
        this.itemDataList =data;
        // Redraws all rows; the list is kept by reference, so later changes to it show only after
        // another notify.
        notifyDataSetChanged();
    }
}
