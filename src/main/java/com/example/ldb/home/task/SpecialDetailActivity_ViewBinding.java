/*
 * Connects SpecialDetailActivity to its inflated layout, and later disconnects it. The constructor
 * looks up each required view by id, casts it into the activity's matching field, and installs
 * debouncing click listeners on the two back views and the sign-up label; all three listeners
 * forward to onViewClicked. unbind reverses this: it nulls the activity's fields, removes the
 * three listeners and drops its own view references. A second call to unbind throws.
 */
package com.example.ldb.home.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;
import com.ruffian.library.RTextView;

public class SpecialDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SpecialDetailActivity target;

  /**
   * This field and the two below are kept only so that unbind can remove the listener from each
   * clickable view.
   */
  private View llImageBackSpecView;

  private View tvSignInActivitySpecView;

  private View ivImageBackSpecView;

  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window; the
    // activity must already have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialDetailActivity_ViewBinding(final SpecialDetailActivity target, View source) {
    this.target = target;

    target.sbhvSocialSpec = Utils.findRequiredViewAsType(source, R.id.sbhv_social_spec, "field 'sbhvSocialSpec'", StatusBarHeightView.class);
    // Reused as a temporary for the views that carry a click listener, whether or not they also
    // fill a field.
    View view;
    // The description string becomes part of the exception message when the id is absent from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_image_back_spec, "field 'llImageBackSpec' and method 'onViewClicked'");
    target.llImageBackSpec = Utils.castView(view, R.id.ll_image_back_spec, "field 'llImageBackSpec'", LinearLayout.class);
    llImageBackSpecView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivActivityCoverDetailSpec = Utils.findRequiredViewAsType(source, R.id.iv_activity_cover_detail_spec, "field 'ivActivityCoverDetailSpec'", ImageView.class);
    target.tvActivityTitleDetailSpec = Utils.findRequiredViewAsType(source, R.id.tv_activity_title_detail_spec, "field 'tvActivityTitleDetailSpec'", TextView.class);
    target.tvSeeNumberSpec = Utils.findRequiredViewAsType(source, R.id.tv_see_number_spec, "field 'tvSeeNumberSpec'", TextView.class);
    target.tvSeeSignInDataSpec = Utils.findRequiredViewAsType(source, R.id.tv_see_sign_in_data_spec, "field 'tvSeeSignInDataSpec'", TextView.class);
    target.rlSeeData = Utils.findRequiredViewAsType(source, R.id.rl_see_data, "field 'rlSeeData'", RelativeLayout.class);
    target.rtvActivityTime = Utils.findRequiredViewAsType(source, R.id.rtv_activity_time, "field 'rtvActivityTime'", RTextView.class);
    target.rtvActivityLocationSpec = Utils.findRequiredViewAsType(source, R.id.rtv_activity_location_spec, "field 'rtvActivityLocationSpec'", RTextView.class);
    target.rvZongLayoutSpec = Utils.findRequiredViewAsType(source, R.id.rv_zong_layout_spec, "field 'rvZongLayoutSpec'", RelativeLayout.class);
    target.tvActivityDetailTileSpec = Utils.findRequiredViewAsType(source, R.id.tv_activity_detail_tile_spec, "field 'tvActivityDetailTileSpec'", TextView.class);
    target.tvActivityContentDetailMustSpec = Utils.findRequiredViewAsType(source, R.id.tv_activity_content_detail_must_spec, "field 'tvActivityContentDetailMustSpec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in_activity_spec, "field 'tvSignInActivitySpec' and method 'onViewClicked'");
    target.tvSignInActivitySpec = Utils.castView(view, R.id.tv_sign_in_activity_spec, "field 'tvSignInActivitySpec'", TextView.class);
    tvSignInActivitySpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShowSpecialActivityDetail = Utils.findRequiredViewAsType(source, R.id.rl_show_special_activity_detail, "field 'rlShowSpecialActivityDetail'", RelativeLayout.class);
    // The back icon has no field, only a click listener, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_image_back_spec, "method 'onViewClicked'");
    ivImageBackSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialDetailActivity target = this.target;
    // Guards against unbinding twice, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views, so they cannot be used after unbind.
    target.sbhvSocialSpec = null;
    target.llImageBackSpec = null;
    target.ivActivityCoverDetailSpec = null;
    target.tvActivityTitleDetailSpec = null;
    target.tvSeeNumberSpec = null;
    target.tvSeeSignInDataSpec = null;
    target.rlSeeData = null;
    target.rtvActivityTime = null;
    target.rtvActivityLocationSpec = null;
    target.rvZongLayoutSpec = null;
    target.tvActivityDetailTileSpec = null;
    target.tvActivityContentDetailMustSpec = null;
    target.tvSignInActivitySpec = null;
    target.rlShowSpecialActivityDetail = null;

    // The listeners are removed so that these views no longer hold callbacks into the activity.
    llImageBackSpecView.setOnClickListener(null);
    llImageBackSpecView = null;
    tvSignInActivitySpecView.setOnClickListener(null);
    tvSignInActivitySpecView = null;
    ivImageBackSpecView.setOnClickListener(null);
    ivImageBackSpecView = null;
  }
}
