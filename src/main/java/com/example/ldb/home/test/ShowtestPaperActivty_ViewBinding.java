/*
 * Connects ShowtestPaperActivty to its layout. The constructor finds eight required views under a
 * root view, stores them in the activity's fields, and attaches click listeners to four of them
 * that forward to target.onViewClicked. Those four views are also kept in this object so unbind
 * can later detach their listeners. unbind may run only once, and it sets the activity's view
 * fields back to null.
 */
package com.example.ldb.home.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class ShowtestPaperActivty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind, which uses that null to detect a second
   * call.
   */
  private ShowtestPaperActivty target;

  /**
   * These clickable views are held only so unbind can remove their listeners. Each listener
   * captures target, so a listener left attached would keep the activity reachable from its view.
   */
  private View view2131230958;

  private View view2131230960;

  private View view2131230973;

  private View view2131230975;

  /**
   * The window's decor view is the search root, so each id is looked up across the whole window
   * content.
   */
  public ShowtestPaperActivty_ViewBinding(ShowtestPaperActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowtestPaperActivty_ViewBinding(final ShowtestPaperActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is absent under
    // source, and castView does the same when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_examination_back_show, "field 'ivExaminationBackShow' and method 'onViewClicked'");
    target.ivExaminationBackShow = Utils.castView(view, R.id.iv_examination_back_show, "field 'ivExaminationBackShow'", ImageView.class);
    view2131230958 = view;
    // Each clickable view gets its own listener, but all four call the same onViewClicked, which
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and are not kept here,
    // because unbind only needs to detach listeners.
    target.ivExaminationTitleShow = Utils.findRequiredViewAsType(source, R.id.iv_examination_title_show, "field 'ivExaminationTitleShow'", TextView.class);
    target.rlExaminationToolShow = Utils.findRequiredViewAsType(source, R.id.rl_examination_tool_show, "field 'rlExaminationToolShow'", RelativeLayout.class);
    target.vpExaminationShow = Utils.findRequiredViewAsType(source, R.id.vp_examination_show, "field 'vpExaminationShow'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_examination_answer_sheet_show, "field 'ivExaminationAnswerSheetShow' and method 'onViewClicked'");
    target.ivExaminationAnswerSheetShow = Utils.castView(view, R.id.iv_examination_answer_sheet_show, "field 'ivExaminationAnswerSheetShow'", ImageView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_before_show, "field 'tvExaminationBeforeShow' and method 'onViewClicked'");
    target.tvExaminationBeforeShow = Utils.castView(view, R.id.tv_examination_before_show, "field 'tvExaminationBeforeShow'", TextView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExaminationAnswerCaerShow = Utils.findRequiredViewAsType(source, R.id.tv_examination_answer_caer_show, "field 'tvExaminationAnswerCaerShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_examination_next_show, "field 'tvExaminationNextShow' and method 'onViewClicked'");
    target.tvExaminationNextShow = Utils.castView(view, R.id.tv_examination_next_show, "field 'tvExaminationNextShow'", TextView.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowtestPaperActivty target = this.target;
    // Clearing target before the fields makes a repeated unbind call fail at this check rather
    // than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExaminationBackShow = null;
    target.ivExaminationTitleShow = null;
    target.rlExaminationToolShow = null;
    target.vpExaminationShow = null;
    target.ivExaminationAnswerSheetShow = null;
    target.tvExaminationBeforeShow = null;
    target.tvExaminationAnswerCaerShow = null;
    target.tvExaminationNextShow = null;

    // Drops the listener, which holds a reference to the activity, and then forgets the view
    // itself.
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
  }
}
