/*
 * Fills each row of a student list with only the student's real name, using the
 * item_student_no_done layout.
 */
package com.example.ldb.my.teachertask.studentdetail.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.teachertask.studentdetail.bean.StudentHaveDoneLIstBean;

import java.util.List;

public class StudentDetailWeiDoneAdapter extends BaseQuickAdapter<StudentHaveDoneLIstBean.DataBean, BaseViewHolder> {

    int type;
    private Context mContext;

    /**
     * The layout id is passed up so the base adapter inflates one row of that layout for each item
     * in the given list.
     */
    public StudentDetailWeiDoneAdapter(List<StudentHaveDoneLIstBean.DataBean> data, Context mContext, int type) {
        super(R.layout.item_student_no_done, data);
        this.mContext = mContext;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, StudentHaveDoneLIstBean.DataBean item) {

        helper.setText(R.id.tv_student_name_no_done, item.getRealName());
    }
}
