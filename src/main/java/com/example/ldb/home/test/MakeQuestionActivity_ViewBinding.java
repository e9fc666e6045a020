/*
 * Binds MakeQuestionActivity's pager and four clickable controls from a root view into its fields,
 * sends each control's clicks to onViewClicked through ButterKnife's debouncing listener, and
 * undoes all of it in unbind.
 */
package com.example.ldb.home.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class MakeQuestionActivity_ViewBinding implements Unbinder {
  private MakeQuestionActivity target;

  private View ivExaminationBackView;
  private View ivExaminationAnswerSheetView;
  private View tvExaminationBeforeView;
  private View tvExaminationNextView;

  public MakeQuestionActivity_ViewBinding(MakeQuestionActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MakeQuestionActivity_ViewBinding(final MakeQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so every id bound here must
    // exist in that layout.
    view = Utils.findRequiredView(source, R.id.iv_examination_back, "field 'ivExaminationBack' and method 'onViewClicked'");
    target.ivExaminationBack = Utils.castView(view, R.id.iv_examination_back, "field 'ivExaminationBack'", ImageView.class);
    // Each clickable view is also kept here, so unbind can still clear its listener after the
    // target's fields are set to null.
    ivExaminationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is only looked up and cast; it gets no click listener.
    target.vpExamination = Utils.findRequiredViewAsType(source, R.id.vp_examination, "field 'vpExamination'", ViewPager.class);
    // The answer-sheet icon is bound to the field named ivExaminationAnswerSheet.
    view = Utils.findRequiredView(source, R.id.iv_examination_answer_sheet, "field 'ivExaminationAnswerSheet' and method 'onViewClicked'");
    target.ivExaminationAnswerSheet = Utils.castView(view, R.id.iv_examination_answer_sheet, "field 'ivExaminationAnswerSheet'", ImageView.class);
    ivExaminationAnswerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_before, "field 'tvExaminationBefore' and method 'onViewClicked'");
    target.tvExaminationBefore = Utils.castView(view, R.id.tv_examination_before, "field 'tvExaminationBefore'", TextView.class);
    tvExaminationBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_next, "field 'tvExaminationNext' and method 'onViewClicked'");
    target.tvExaminationNext = Utils.castView(view, R.id.tv_examination_next, "field 'tvExaminationNext'", TextView.class);
    tvExaminationNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeQuestionActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExaminationBack = null;
    target.vpExamination = null;
    target.ivExaminationAnswerSheet = null;
    target.tvExaminationBefore = null;
    target.tvExaminationNext = null;

    // Detaching the listeners stops clicks from reaching onViewClicked on an activity whose view
    // fields are already null.
    ivExaminationBackView.setOnClickListener(null);
    ivExaminationBackView = null;
    ivExaminationAnswerSheetView.setOnClickListener(null);
    ivExaminationAnswerSheetView = null;
    tvExaminationBeforeView.setOnClickListener(null);
    tvExaminationBeforeView = null;
    tvExaminationNextView.setOnClickListener(null);
    tvExaminationNextView = null;
  }
}
