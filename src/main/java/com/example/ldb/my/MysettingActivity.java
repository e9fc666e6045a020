/*
 * Activity on RxBaseActivity that returns zero as its layout id and sets up no views.
 */
package com.example.ldb.my;

import android.os.Bundle;

import com.liss.baselibrary.base.RxBaseActivity;

public class MysettingActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
