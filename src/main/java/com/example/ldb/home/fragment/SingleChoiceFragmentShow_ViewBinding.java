/*
 * Connects SingleChoiceFragmentShow to its layout: the constructor finds each required view in
 * source by id, stores it in the fragment's fields and routes clicks on the tip view to
 * onViewClicked. unbind undoes this by clearing those fields and the listener, and may be called
 * only once.
 */
package com.example.ldb.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.ruffian.library.RTextView;

public class SingleChoiceFragmentShow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws IllegalStateException.
   */
  private SingleChoiceFragmentShow target;

  private View tvTextShowTipShowView;

  public SingleChoiceFragmentShow_ViewBinding(final SingleChoiceFragmentShow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class; the quoted text names the field in that error.
    target.tvSingleChoiceTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_type_show, "field 'tvSingleChoiceTypeShow'", RTextView.class);
    target.tvExaminationOrderSingleShow = Utils.findRequiredViewAsType(source, R.id.tv_examination_order_single_show, "field 'tvExaminationOrderSingleShow'", TextView.class);
    target.tvSingleChoiceTitleShow = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_title_show, "field 'tvSingleChoiceTitleShow'", TextView.class);
    target.rvSingleChoiceShow = Utils.findRequiredViewAsType(source, R.id.rv_single_choice_show, "field 'rvSingleChoiceShow'", RecyclerView.class);
    target.tvShowTheRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_show_the_right_answer, "field 'tvShowTheRightAnswer'", TextView.class);
    target.tvShowTextRevolution = Utils.findRequiredViewAsType(source, R.id.tv_show_text_revolution, "field 'tvShowTextRevolution'", TextView.class);
    target.llTipRevolution = Utils.findRequiredViewAsType(source, R.id.ll_tip_revolution, "field 'llTipRevolution'", LinearLayout.class);
    target.tvToutalQuestionNumShow = Utils.findRequiredViewAsType(source, R.id.tv_toutal_question_num_show, "field 'tvToutalQuestionNumShow'", TextView.class);
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_text_show_tip_show, "method 'onViewClicked'");
    tvTextShowTipShowView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the view
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleChoiceFragmentShow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleChoiceTypeShow = null;
    target.tvExaminationOrderSingleShow = null;
    target.tvSingleChoiceTitleShow = null;
    target.rvSingleChoiceShow = null;
    target.tvShowTheRightAnswer = null;
    target.tvShowTextRevolution = null;
    target.llTipRevolution = null;
    target.tvToutalQuestionNumShow = null;

    // Removing the listener stops further clicks from reaching the fragment after its fields are
    // cleared.
    tvTextShowTipShowView.setOnClickListener(null);
    tvTextShowTipShowView = null;
  }
}
