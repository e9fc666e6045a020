package com.liss.baselibrary.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.example.ldb.R;

/** Load-more footer of the lists: loading, failed and end states in its own layout. */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
