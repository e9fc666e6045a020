/*
 * Assigns SearchShowFragment's RecyclerView and SwipeRefreshLayout from the given root view and
 * clears them on unbind. Both views must exist in the layout, and no click listeners are attached.
 */
package com.example.ldb.home.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class SearchShowFragment_ViewBinding implements Unbinder {
  private SearchShowFragment target;

  @UiThread
  public SearchShowFragment_ViewBinding(SearchShowFragment target, View source) {
    this.target = target;

    target.rvSearcchShow = Utils.findRequiredViewAsType(source, R.id.rv_searcch_show, "field 'rvSearcchShow'", RecyclerView.class);
    target.srlSearchShow = Utils.findRequiredViewAsType(source, R.id.srl_search_show, "field 'srlSearchShow'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShowFragment target = this.target;
    // Unbinding twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearcchShow = null;
    target.srlSearchShow = null;
  }
}
