/*
 * Connects a MylikeActivity to its layout and disconnects it again. The constructor looks up each
 * annotated view by id, stores it in the activity's fields, and hooks the back arrow's clicks to
 * onViewClicked; unbind reverses all of it. The lookups are required ones, so a layout missing any
 * of these ids fails at bind time rather than later with a null field.
 */
package com.example.ldb.my.like;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;
import com.flyco.tablayout.SlidingTabLayout;

public class MylikeActivity_ViewBinding implements Unbinder {
  private MylikeActivity target;

  private View ivMyLikeArrowView;

  public MylikeActivity_ViewBinding(MylikeActivity activity) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public MylikeActivity_ViewBinding(final MylikeActivity target, View source) {
    this.target = target;

    View view;
    target.stlMyLike = Utils.findRequiredViewAsType(source, R.id.stl_my_like, "field 'stlMyLike'", SlidingTabLayout.class);
    target.myLikeViewPager = Utils.findRequiredViewAsType(source, R.id.my_like_viewPager, "field 'myLikeViewPager'", ViewPager.class);
    target.sbhvLikeMy = Utils.findRequiredViewAsType(source, R.id.sbhv_like_my, "field 'sbhvLikeMy'", StatusBarHeightView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_like_arrow, "field 'ivMyLikeArrow' and method 'onViewClicked'");
    target.ivMyLikeArrow = Utils.castView(view, R.id.iv_my_like_arrow, "field 'ivMyLikeArrow'", ImageView.class);
    // Kept here so unbind can still remove the click listener after the activity's own field has
    // been cleared.
    ivMyLikeArrowView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarMyLike = Utils.findRequiredViewAsType(source, R.id.title_bar_my_like, "field 'titleBarMyLike'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MylikeActivity target = this.target;
    // A second call to unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMyLike = null;
    target.myLikeViewPager = null;
    target.sbhvLikeMy = null;
    target.ivMyLikeArrow = null;
    target.titleBarMyLike = null;

    ivMyLikeArrowView.setOnClickListener(null);
    ivMyLikeArrowView = null;
  }
}
