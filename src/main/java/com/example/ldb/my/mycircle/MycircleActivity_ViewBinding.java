/*
 * Connects MycircleActivity to its views: it looks up the list into rvMyClicle and routes
 * title-bar clicks to onViewClicked. unbind undoes this and makes the binding unusable afterwards.
 */
package com.example.ldb.my.mycircle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MycircleActivity_ViewBinding implements Unbinder {
  private MycircleActivity target;

  private View titleBarMyCircleView;

  public MycircleActivity_ViewBinding(MycircleActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MycircleActivity_ViewBinding(final MycircleActivity target, View source) {
    this.target = target;

    View view;
    target.rvMyClicle = Utils.findRequiredViewAsType(source, R.id.rv_my_clicle, "field 'rvMyClicle'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_my_circle, "method 'onViewClicked'");
    titleBarMyCircleView = view;
    // DebouncingOnClickListener passes the click on through doClick, and onViewClicked receives
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MycircleActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyClicle = null;

    // The listener is removed so the title view no longer holds a reference back to the activity.
    titleBarMyCircleView.setOnClickListener(null);
    titleBarMyCircleView = null;
  }
}
