/*
 * An empty screen that only supplies layout_my_cellect to its base activity and sets up no views.
 */
package com.example.ldb.my;

import android.os.Bundle;

import com.example.ldb.R;
import com.liss.baselibrary.base.RxBaseActivity;

public class MyCellectActivity extends RxBaseActivity {
    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_cellect;
    }
}
