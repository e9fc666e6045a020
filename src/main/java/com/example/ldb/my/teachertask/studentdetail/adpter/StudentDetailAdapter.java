package com.example.ldb.my.teachertask.studentdetail.adpter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.teachertask.studentdetail.bean.StudentHaveDoneLIstBean;

import java.util.List;

/**
 * Row adapter for students who have done the task. Each row shows the real name and a review-state
 * label.
 */
public class StudentDetailAdapter extends BaseQuickAdapter<StudentHaveDoneLIstBean.DataBean, BaseViewHolder> {

    int type;
    private Context mContext;

    public StudentDetailAdapter(List<StudentHaveDoneLIstBean.DataBean> data, Context mContext, int type) {
        super(R.layout.item_student_detail, data);
        this.mContext = mContext;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, StudentHaveDoneLIstBean.DataBean item) {

        helper.setText(R.id.tv_student_name, item.getRealName());
        TextView tvStudentReview = helper.getView(R.id.tv_student_review);
        // The flag must not be null, since equals is called on it. Only "0" (the view prompt) and
        // "2" (the viewed label) set text and color. Any other value leaves the label blank, as
        // the layout has it, so a recycled row shows no other student's state.
        if (item.getReviewFlag().equals("0")){
            tvStudentReview.setText("查看");
            tvStudentReview.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.have_done_color));
        }else if (item.getReviewFlag().equals("2")){
            tvStudentReview.setText("已查看");
            tvStudentReview.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.have_no_done_color));
        }else {
            tvStudentReview.setText("");
        }
    }
}
