/*
 * Binds each task entry to a row of item_my_task_state. The cover image, title and summary come
 * from the entry. The status label comes from the adapter-wide type, so every row in one adapter
 * shows the same status.
 */
package com.example.ldb.my.mytask.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.mytask.bean.HaveSignBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class TaskStateMentAdapter extends BaseQuickAdapter<HaveSignBean.DataBean, BaseViewHolder> {

    Context mContext;
    /**
     * Chooses the status text for every row: 1, 2 and 3 map to the in-progress, finished and
     * unfinished labels. Any other value sets no status text.
     */
    int  type;

    /**
     * @param data The new data set for the adapter.
     */
    public TaskStateMentAdapter(List<HaveSignBean.DataBean> data, Context context, int type) {
        super(R.layout.item_my_task_state, data);
        this.mContext=context;
        this. type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HaveSignBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_task_cover);
        MyUtils.loadImage(mContext, item.getCover(), imageView);
        helper.setText(R.id.tv_task_title, item.getTitle());
        helper.setText(R.id.tv_task_content, item.getSummary());
        switch (type){
            case 1:
                helper.setText(R.id.rtv_task_statement, "进行中");
                break;
            case 2:
                helper.setText(R.id.rtv_task_statement, "已完成");
                break;
            case 3:
                helper.setText(R.id.rtv_task_statement, "未完成");
                break;
        }


    }

}
