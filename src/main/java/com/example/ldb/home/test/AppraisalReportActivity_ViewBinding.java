/*
 * Connects AppraisalReportActivity's annotated fields to views found by id under a root view,
 * which is the window's decor view when the one-argument constructor is used. It routes clicks on
 * the test-paper button and the back icon to onViewClicked through debouncing listeners. unbind
 * clears the fields and listeners, and it may run only once.
 */
package com.example.ldb.home.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.MyRoundProcess;
import com.ruffian.library.RTextView;

public class AppraisalReportActivity_ViewBinding implements Unbinder {
  private AppraisalReportActivity target;

  private View rtvToSeeTestpaperView;
  private View goBackAppraisalView;

  public AppraisalReportActivity_ViewBinding(AppraisalReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalReportActivity_ViewBinding(final AppraisalReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.rpScore = Utils.findRequiredViewAsType(source, R.id.rp_score, "field 'rpScore'", MyRoundProcess.class);
    target.tvMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_title, "field 'tvMyTitle'", TextView.class);
    target.tvMySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_my_subtitle, "field 'tvMySubtitle'", TextView.class);
    target.tvReportNum = Utils.findRequiredViewAsType(source, R.id.tv_report_num, "field 'tvReportNum'", TextView.class);
    target.tvReportWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_report_wrong_num, "field 'tvReportWrongNum'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_to_see_testpaper, "field 'rtvToSeeTestpaper' and method 'onViewClicked'");
    target.rtvToSeeTestpaper = Utils.castView(view, R.id.rtv_to_see_testpaper, "field 'rtvToSeeTestpaper'", RTextView.class);
    rtvToSeeTestpaperView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so one quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set here; the activity attaches its own in initViews.
    target.rtvReportCheckAnswer = Utils.findRequiredViewAsType(source, R.id.rtv_report_check_answer, "field 'rtvReportCheckAnswer'", RTextView.class);
    // The back icon has no field in the activity, so the view is kept here only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_go_back_appraisal, "method 'onViewClicked'");
    goBackAppraisalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppraisalReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.rpScore = null;
    target.tvMyTitle = null;
    target.tvMySubtitle = null;
    target.tvReportNum = null;
    target.tvReportWrongNum = null;
    target.tvReportTime = null;
    target.rtvToSeeTestpaper = null;
    target.rtvReportCheckAnswer = null;

    rtvToSeeTestpaperView.setOnClickListener(null);
    rtvToSeeTestpaperView = null;
    goBackAppraisalView.setOnClickListener(null);
    goBackAppraisalView = null;
  }
}
