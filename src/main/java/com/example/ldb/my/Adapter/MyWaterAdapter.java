/*
 * Fills one row per points record with the amount earned, the time, and a label chosen from the
 * record's numeric type. BaseQuickAdapter calls convert for each row it shows, passing the
 * matching record.
 */
package com.example.ldb.my.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ldb.R;
import com.example.ldb.my.bean.MyWaterBean;

import java.util.List;

public class MyWaterAdapter extends BaseQuickAdapter<MyWaterBean.DataBean.RecordsBean, BaseViewHolder> {

    Context mContext;

    public MyWaterAdapter(List<MyWaterBean.DataBean.RecordsBean> data,Context context) {
        super(R.layout.item_my_water, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWaterBean.DataBean.RecordsBean item) {
        // Prefixing a plus sign turns a numerical value of 5 into the text +5.
        helper.setText(R.id.tv_water_score,"+"+item.getNumerical());
        helper.setText(R.id.tv_time_show,""+item.getCreateTime());
        // getType() must hold a decimal integer; null or any other text makes parseInt throw a
        // NumberFormatException.
        int type = Integer.parseInt(item.getType());
        // Types 0 to 3 each pick a fixed label; any other number sets no text on tv_things.
        switch (type) {
            //课时
            case 0:
                helper.setText(R.id.tv_things, "课时");
                break;
            //签到
            case 1:
                helper.setText(R.id.tv_things, "签到");
                break;
            //资讯
            case 2:
                helper.setText(R.id.tv_things, "新闻");
                break;
            case 3:
                helper.setText(R.id.tv_things, "活动");
                break;
        }
    }
}
