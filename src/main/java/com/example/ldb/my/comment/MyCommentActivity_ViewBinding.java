/*
 * Connects MyCommentActivity's annotated fields and click handler to views in its layout and
 * disconnects them later. The constructor looks up each view by id, casts it to the field's type
 * and assigns it, and puts a debouncing click listener on the arrow. unbind clears the fields and
 * the listener, and it may be called only once.
 */
package com.example.ldb.my.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  /**
   * The arrow view is kept here so unbind can remove its click listener after the activity's field
   * has been cleared.
   */
  private View ivMyCommentArrowView;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_my_comment_arrow, "field 'ivMyCommentArrow' and method 'onViewClicked'");
    target.ivMyCommentArrow = Utils.castView(view, R.id.iv_my_comment_arrow, "field 'ivMyCommentArrow'", ImageView.class);
    ivMyCommentArrowView = view;
    // A DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarMyComment = Utils.findRequiredViewAsType(source, R.id.title_bar_my_comment, "field 'titleBarMyComment'", RelativeLayout.class);
    target.stlMyComment = Utils.findRequiredViewAsType(source, R.id.stl_my_comment, "field 'stlMyComment'", SlidingTabLayout.class);
    target.myCommentViewPager = Utils.findRequiredViewAsType(source, R.id.my_comment_viewPager, "field 'myCommentViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyCommentArrow = null;
    target.titleBarMyComment = null;
    target.stlMyComment = null;
    target.myCommentViewPager = null;

    // Removes the listener so the view no longer holds a reference back to the activity.
    ivMyCommentArrowView.setOnClickListener(null);
    ivMyCommentArrowView = null;
  }
}
