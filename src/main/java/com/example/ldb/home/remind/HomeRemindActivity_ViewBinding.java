/*
 * Finds HomeRemindActivity's list, refresh layout and no-data panel by id under a root view and
 * assigns them to the activity's fields. It also attaches a click listener to the back arrow that
 * forwards each click to onViewClicked. The arrow is kept in a field so that unbind can detach its
 * listener. unbind nulls every field and throws if it is called a second time.
 */
package com.example.ldb.home.remind;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class HomeRemindActivity_ViewBinding implements Unbinder {
  private HomeRemindActivity target;

  /**
   * Holds the back-arrow view, kept only so that unbind can remove its listener.
   */
  private View view1110;

  public HomeRemindActivity_ViewBinding(HomeRemindActivity target) {
    // The decor view is the root, so the activity's layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeRemindActivity_ViewBinding(final HomeRemindActivity target, View source) {
    this.target = target;

    View view;
    target.rvMyRemind = Utils.findRequiredViewAsType(source, R.id.rv_my_remind, "field 'rvMyRemind'", RecyclerView.class);
    target.srlMyRemind = Utils.findRequiredViewAsType(source, R.id.srl_my_remind, "field 'srlMyRemind'", SwipeRefreshLayout.class);
    target.rvNodataSearch = Utils.findRequiredViewAsType(source, R.id.rv_nodata_search, "field 'rvNodataSearch'", RelativeLayout.class);
    // Throws if the layout has no view with this id; the description names the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_my_remind_arrow, "method 'onViewClicked'");
    view1110 = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRemindActivity target = this.target;
    // Guards against a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyRemind = null;
    target.srlMyRemind = null;
    target.rvNodataSearch = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view1110.setOnClickListener(null);
    view1110 = null;
  }
}
