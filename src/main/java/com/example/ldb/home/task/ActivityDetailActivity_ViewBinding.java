/*
 * Connects ActivityDetailActivity's annotated view fields and click handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each view by id and fails with an
 * exception if one is missing or of the wrong type. Clicks on the sign-up text and the back area
 * are routed to onViewClicked. unbind clears every field set here and removes both listeners, and
 * it may run only once.
 */
package com.example.ldb.home.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;
import com.ruffian.library.RTextView;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  private ActivityDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the sign-up view; view7f08018b likewise holds
   * the back view.
   */
  private View view7f0803f9;

  private View view7f08018b;

  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, each of which gets a listener.
    View view;
    target.sbhvSocial = Utils.findRequiredViewAsType(source, R.id.sbhv_social, "field 'sbhvSocial'", StatusBarHeightView.class);
    target.ivActivityCoverDetail = Utils.findRequiredViewAsType(source, R.id.iv_activity_cover_detail, "field 'ivActivityCoverDetail'", ImageView.class);
    target.tvActivityTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_activity_title_detail, "field 'tvActivityTitleDetail'", TextView.class);
    target.tvSeeNumber = Utils.findRequiredViewAsType(source, R.id.tv_see_number, "field 'tvSeeNumber'", TextView.class);
    target.rlSeeData = Utils.findRequiredViewAsType(source, R.id.rl_see_data, "field 'rlSeeData'", RelativeLayout.class);
    target.rtvActivityTime = Utils.findRequiredViewAsType(source, R.id.rtv_activity_time, "field 'rtvActivityTime'", RTextView.class);
    target.rtvActivityLocation = Utils.findRequiredViewAsType(source, R.id.rtv_activity_location, "field 'rtvActivityLocation'", RTextView.class);
    target.rvZongLayout = Utils.findRequiredViewAsType(source, R.id.rv_zong_layout, "field 'rvZongLayout'", RelativeLayout.class);
    target.tvActivityDetailTile = Utils.findRequiredViewAsType(source, R.id.tv_activity_detail_tile, "field 'tvActivityDetailTile'", TextView.class);
    target.tvActivityContentDetailMust = Utils.findRequiredViewAsType(source, R.id.tv_activity_content_detail_must, "field 'tvActivityContentDetailMust'", TextView.class);
    // The sign-up view is first found as a plain View so the same object can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_activity, "field 'tvSignInActivity' and method 'onViewClicked'");
    target.tvSignInActivity = Utils.castView(view, R.id.tv_sign_in_activity, "field 'tvSignInActivity'", TextView.class);
    view7f0803f9 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a burst of taps in that window reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeeSignInData = Utils.findRequiredViewAsType(source, R.id.tv_see_sign_in_data, "field 'tvSeeSignInData'", TextView.class);
    target.rlShowActivityDetail = Utils.findRequiredViewAsType(source, R.id.rl_show_activity_detail, "field 'rlShowActivityDetail'", RelativeLayout.class);
    // The back view has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "method 'onViewClicked'");
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbhvSocial = null;
    target.ivActivityCoverDetail = null;
    target.tvActivityTitleDetail = null;
    target.tvSeeNumber = null;
    target.rlSeeData = null;
    target.rtvActivityTime = null;
    target.rtvActivityLocation = null;
    target.rvZongLayout = null;
    target.tvActivityDetailTile = null;
    target.tvActivityContentDetailMust = null;
    target.tvSignInActivity = null;
    target.tvSeeSignInData = null;
    target.rlShowActivityDetail = null;

    // Removing the listeners stops later taps from reaching an activity whose view fields are now
    // null.
    view7f0803f9.setOnClickListener(null);
    view7f0803f9 = null;
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
  }
}
