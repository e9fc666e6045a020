/*
 * Binds each SignBean day of the sign-in strip to its date label and a 已签 or 未签 state.
 */
package com.example.ldb.social.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.social.bean.SignBean;

import java.util.List;

/**
 * One day of the sign-in strip: its date and whether it is signed.
 */
public class UserSignAdapter extends BaseQuickAdapter<SignBean, BaseViewHolder> {

    public UserSignAdapter(List<SignBean> data) {
        super(R.layout.item_user_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean item) {
        helper.setText(R.id.tv_sign_date, item.getDatestring())
                .setText(R.id.tv_sign_state, item.isIssign() ? "已签" : "未签");
        TextView state = helper.getView(R.id.tv_sign_state);
        // The background follows the same flag as the text on every bind, so a recycled row cannot
        // keep the previous day's color.
        state.setBackgroundResource(item.isIssign() ? R.color.signed_back_color : R.color.unsign_back_color);
    }
}
