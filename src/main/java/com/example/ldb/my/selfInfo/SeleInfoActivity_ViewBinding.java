/*
 * Wires the profile screen's views into a SeleInfoActivity and sends row clicks back to it.
 * Construction looks up each required view in the source tree and stores it in the activity's
 * fields. For the name, sex, birth, phone and detail-user rows it also keeps a private reference
 * and attaches a debounced listener that calls target.onViewClicked with the clicked view. unbind
 * may run only once, after construction; it nulls every activity field and detaches each listener,
 * so the activity no longer holds views or receives clicks.
 */
package com.example.ldb.my.selfInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;

public class SeleInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private SeleInfoActivity target;

  /**
   * Row views whose listeners this binding set, kept only so unbind can clear those listeners.
   */
  private View view2131231372;

  private View view2131231375;

  private View view2131231368;

  private View view2131231373;

  private View view2131231365;

  /**
   * Binds against the window's decor view, so each looked-up id may sit anywhere in the activity's
   * whole content.
   */
  public SeleInfoActivity_ViewBinding(SeleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeleInfoActivity_ViewBinding(final SeleInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string only names the field in that error.
    target.loginToolBar = Utils.findRequiredViewAsType(source, R.id.login_tool_bar, "field 'loginToolBar'", CustomToolBar.class);
    target.tvSelfid = Utils.findRequiredViewAsType(source, R.id.tv_selfid, "field 'tvSelfid'", TextView.class);
    target.ivSelfInfoTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_self_info_touxiang, "field 'ivSelfInfoTouxiang'", ImageView.class);
    // Clickable rows are first found untyped, so the same instance can be cast into the field and
    // also get the listener.
    view = Utils.findRequiredView(source, R.id.rv_self_info_name, "field 'rvSelfInfoName' and method 'onViewClicked'");
    target.rvSelfInfoName = Utils.castView(view, R.id.rv_self_info_name, "field 'rvSelfInfoName'", RelativeLayout.class);
    view2131231372 = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All rows share one handler; the activity tells them apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_self_info_sex, "field 'rvSelfInfoSex' and method 'onViewClicked'");
    target.rvSelfInfoSex = Utils.castView(view, R.id.rv_self_info_sex, "field 'rvSelfInfoSex'", RelativeLayout.class);
    view2131231375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_self_info_birth, "field 'rvSelfInfoBirth' and method 'onViewClicked'");
    target.rvSelfInfoBirth = Utils.castView(view, R.id.rv_self_info_birth, "field 'rvSelfInfoBirth'", RelativeLayout.class);
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The school, class and learnid rows are only bound to fields; tapping them reaches no handler
    // from this binding.
    target.rvSelfInfoSchool = Utils.findRequiredViewAsType(source, R.id.rv_self_info_school, "field 'rvSelfInfoSchool'", RelativeLayout.class);
    target.rvSelfInfoClass = Utils.findRequiredViewAsType(source, R.id.rv_self_info_class, "field 'rvSelfInfoClass'", RelativeLayout.class);
    target.rvSelfInfoLearnid = Utils.findRequiredViewAsType(source, R.id.rv_self_info_learnid, "field 'rvSelfInfoLearnid'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_self_info_phone, "field 'rvSelfInfoPhone' and method 'onViewClicked'");
    target.rvSelfInfoPhone = Utils.castView(view, R.id.rv_self_info_phone, "field 'rvSelfInfoPhone'", RelativeLayout.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelfNameShow = Utils.findRequiredViewAsType(source, R.id.tv_self_name_show, "field 'tvSelfNameShow'", TextView.class);
    target.tvSelfSexShow = Utils.findRequiredViewAsType(source, R.id.tv_self_sex_show, "field 'tvSelfSexShow'", TextView.class);
    target.tvSelfBirthdayShow = Utils.findRequiredViewAsType(source, R.id.tv_self_birthday_show, "field 'tvSelfBirthdayShow'", TextView.class);
    target.tvSchoolNameShow = Utils.findRequiredViewAsType(source, R.id.tv_school_name_show, "field 'tvSchoolNameShow'", TextView.class);
    target.tvClassNameShow = Utils.findRequiredViewAsType(source, R.id.tv_class_name_show, "field 'tvClassNameShow'", TextView.class);
    target.tvLearnidShow = Utils.findRequiredViewAsType(source, R.id.tv_learnid_show, "field 'tvLearnidShow'", TextView.class);
    target.tvSelfPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_self_phone_number, "field 'tvSelfPhoneNumber'", TextView.class);
    target.tvDeptNameShow = Utils.findRequiredViewAsType(source, R.id.tv_dept_name_show, "field 'tvDeptNameShow'", TextView.class);
    // This row is bound for its click only and has no activity field, so the view is reachable
    // only through the private reference kept below.
    view = Utils.findRequiredView(source, R.id.rv_selef_info_detail_user, "method 'onViewClicked'");
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SeleInfoActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.loginToolBar = null;
    target.tvSelfid = null;
    target.ivSelfInfoTouxiang = null;
    target.rvSelfInfoName = null;
    target.rvSelfInfoSex = null;
    target.rvSelfInfoBirth = null;
    target.rvSelfInfoSchool = null;
    target.rvSelfInfoClass = null;
    target.rvSelfInfoLearnid = null;
    target.rvSelfInfoPhone = null;
    target.tvSelfNameShow = null;
    target.tvSelfSexShow = null;
    target.tvSelfBirthdayShow = null;
    target.tvSchoolNameShow = null;
    target.tvClassNameShow = null;
    target.tvLearnidShow = null;
    target.tvSelfPhoneNumber = null;
    target.tvDeptNameShow = null;

    // Detaching the listeners stops the anonymous listeners, which hold the activity, from keeping
    // it reachable through the views.
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231375.setOnClickListener(null);
    view2131231375 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
  }
}
