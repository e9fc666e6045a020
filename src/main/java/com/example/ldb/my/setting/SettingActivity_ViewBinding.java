/*
 * ButterKnife binder for SettingActivity: its constructor looks up each annotated view in the
 * given root, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to onViewClicked for the four clickable ids. The four clickable views are also kept in
 * this object so unbind can detach their listeners. unbind must come after construction and only
 * once; it nulls the activity's view fields and listeners so the activity's views are no longer
 * reachable through them.
 */
package com.example.ldb.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity's own fields are nulled separately
   * and cannot serve this purpose.
   */
  private View ivMyLikeArrowClickView;
  private View rvSelfChangePasswordClickView;
  private View rvAdviceRebackClickView;
  private View rvExitAppClickView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set;
   * otherwise the required lookups below throw.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, so a layout that drops a clickable id fails at bind time rather than silently losing
    // the handler.
    view = Utils.findRequiredView(source, R.id.iv_my_like_arrow, "field 'ivMyLikeArrow' and method 'onViewClicked'");
    target.ivMyLikeArrow = Utils.castView(view, R.id.iv_my_like_arrow, "field 'ivMyLikeArrow'", ImageView.class);
    ivMyLikeArrowClickView = view;
    // DebouncingOnClickListener ignores a second click delivered before the main thread has run
    // its posted re-enable, so taps landing in the same frame call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.titleBarMyTest = Utils.findRequiredViewAsType(source, R.id.title_bar_my_test, "field 'titleBarMyTest'", RelativeLayout.class);
    target.tvChangePasswprd = Utils.findRequiredViewAsType(source, R.id.tv_change_passwprd, "field 'tvChangePasswprd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_self_change_password, "field 'rvSelfChangePassword' and method 'onViewClicked'");
    target.rvSelfChangePassword = Utils.castView(view, R.id.rv_self_change_password, "field 'rvSelfChangePassword'", RelativeLayout.class);
    rvSelfChangePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTuisongshezhi = Utils.findRequiredViewAsType(source, R.id.tv_tuisongshezhi, "field 'tvTuisongshezhi'", TextView.class);
    target.tvSelfNameShow = Utils.findRequiredViewAsType(source, R.id.tv_self_name_show, "field 'tvSelfNameShow'", TextView.class);
    target.rvTuisongshezhi = Utils.findRequiredViewAsType(source, R.id.rv_tuisongshezhi, "field 'rvTuisongshezhi'", RelativeLayout.class);
    target.tvAdviceReback = Utils.findRequiredViewAsType(source, R.id.tv_advice_reback, "field 'tvAdviceReback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_advice_reback, "field 'rvAdviceReback' and method 'onViewClicked'");
    target.rvAdviceReback = Utils.castView(view, R.id.rv_advice_reback, "field 'rvAdviceReback'", RelativeLayout.class);
    rvAdviceRebackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    target.rvAboutUs = Utils.findRequiredViewAsType(source, R.id.rv_about_us, "field 'rvAboutUs'", RelativeLayout.class);
    target.tvUpdateReback = Utils.findRequiredViewAsType(source, R.id.tv_update_reback, "field 'tvUpdateReback'", TextView.class);
    target.rvUpdateReback = Utils.findRequiredViewAsType(source, R.id.rv_update_reback, "field 'rvUpdateReback'", RelativeLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.rvInviteCode = Utils.findRequiredViewAsType(source, R.id.rv_invite_code, "field 'rvInviteCode'", RelativeLayout.class);
    target.tvExitApp = Utils.findRequiredViewAsType(source, R.id.tv_exit_app, "field 'tvExitApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_exit_app, "field 'rvExitApp' and method 'onViewClicked'");
    target.rvExitApp = Utils.castView(view, R.id.rv_exit_app, "field 'rvExitApp'", RelativeLayout.class);
    rvExitAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast here, because target was cleared by the first call, instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyLikeArrow = null;
    target.titleBarMyTest = null;
    target.tvChangePasswprd = null;
    target.rvSelfChangePassword = null;
    target.tvTuisongshezhi = null;
    target.tvSelfNameShow = null;
    target.rvTuisongshezhi = null;
    target.tvAdviceReback = null;
    target.rvAdviceReback = null;
    target.tvAboutUs = null;
    target.rvAboutUs = null;
    target.tvUpdateReback = null;
    target.rvUpdateReback = null;
    target.tvInviteCode = null;
    target.rvInviteCode = null;
    target.tvExitApp = null;
    target.rvExitApp = null;

    // Listeners are removed from the views stored in this binder rather than from target's fields,
    // which were just set to null above.
    ivMyLikeArrowClickView.setOnClickListener(null);
    ivMyLikeArrowClickView = null;
    rvSelfChangePasswordClickView.setOnClickListener(null);
    rvSelfChangePasswordClickView = null;
    rvAdviceRebackClickView.setOnClickListener(null);
    rvAdviceRebackClickView = null;
    rvExitAppClickView.setOnClickListener(null);
    rvExitAppClickView = null;
  }
}
