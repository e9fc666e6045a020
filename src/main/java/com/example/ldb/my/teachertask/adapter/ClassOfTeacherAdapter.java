/*
 * Binds each of a teacher's classes to a row, showing its name on a green or gray background
 * depending on whether the entry is marked selected.
 */
package com.example.ldb.my.teachertask.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.teachertask.bean.ClassOfTeacherBean;

import java.util.List;

public class ClassOfTeacherAdapter extends BaseQuickAdapter<ClassOfTeacherBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public ClassOfTeacherAdapter(List<ClassOfTeacherBean.DataBean> data, Context mContext) {
        super(R.layout.item_class_of_teacher, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassOfTeacherBean.DataBean item) {
        // Prefixing "" turns a null name into the text "null" rather than failing.
        helper.setText(R.id.tv_class_name_of_teacher, "" + item.getName());
        TextView tvClassOfName = helper.getView(R.id.tv_class_name_of_teacher);
        // Both branches set a background, so a recycled row never keeps the previous item's color.
        if (item.isSelect()) {
            tvClassOfName.setBackground(mContext.getDrawable(R.drawable.class_of_teacher_back_green));
        } else {
            tvClassOfName.setBackground(mContext.getDrawable(R.drawable.class_of_teacher_back_gray));
        }
    }
}
