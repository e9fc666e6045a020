/*
 * Renders task rows with a cover image, the title joined to the class name, the introduction, and
 * a status label that is fixed for the whole list by the type given at construction.
 */
package com.example.ldb.my.teachertask.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.teachertask.bean.TeacherHaveSignBean;
import com.example.ldb.utils.MyUtils;

import java.util.List;

public class TeacherTaskStateMentAdapter extends BaseQuickAdapter<TeacherHaveSignBean.DataBean, BaseViewHolder> {
    Context mContext;
    /**
     * 1 means in progress, 2 completed and 3 not completed; the same value labels every row.
     */
    int type = 0;

    public TeacherTaskStateMentAdapter(List<TeacherHaveSignBean.DataBean> data, Context mContext, int type) {
        super(R.layout.item_my_task_state, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherHaveSignBean.DataBean item) {
        ImageView ivTaskCover = helper.getView(R.id.iv_task_cover);
        MyUtils.loadImage(mContext, item.getCover(), ivTaskCover);
        // For example, title "Essay" and class "Class 3" show as "Essay(Class 3)".
        helper.setText(R.id.tv_task_title, item.getTitle() + "(" + item.getClassName() + ")");
        helper.setText(R.id.tv_task_content, item.getIntroduction());

        // Any type other than 1, 2 or 3 leaves the status text as the layout or a recycled row
        // left it.
        switch (type) {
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
