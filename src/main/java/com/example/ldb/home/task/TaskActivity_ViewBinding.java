/*
 * Fills TaskActivity's four view fields from its layout and forwards clicks on the back row to
 * onViewClicked through a debouncing listener. unbind nulls those fields and removes the listener,
 * and it throws if called a second time.
 */
package com.example.ldb.home.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;
import com.flyco.tablayout.SlidingTabLayout;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View llHomeChooseMustView;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // Searches the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    target.sbhTask = Utils.findRequiredViewAsType(source, R.id.sbh_task, "field 'sbhTask'", StatusBarHeightView.class);
    View view;
    // Fails with an exception naming this field and method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_home_choose_must, "field 'llHomeChooseMust' and method 'onViewClicked'");
    target.llHomeChooseMust = Utils.castView(view, R.id.ll_home_choose_must, "field 'llHomeChooseMust'", LinearLayout.class);
    llHomeChooseMustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stlTask = Utils.findRequiredViewAsType(source, R.id.stl_task, "field 'stlTask'", SlidingTabLayout.class);
    target.ActivityAllListViewPager = Utils.findRequiredViewAsType(source, R.id.Activity_all_list_viewPager, "field 'ActivityAllListViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // The first unbind clears target, so a null here marks a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbhTask = null;
    target.llHomeChooseMust = null;
    target.stlTask = null;
    target.ActivityAllListViewPager = null;

    llHomeChooseMustView.setOnClickListener(null);
    llHomeChooseMustView = null;
  }
}
