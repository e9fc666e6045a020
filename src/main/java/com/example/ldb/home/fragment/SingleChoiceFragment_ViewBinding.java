/*
 * Same wiring for SingleChoiceFragment: four views are bound by id, clicks on the tip view go to
 * onViewClicked, and unbind clears the fields and listener.
 */
package com.example.ldb.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class SingleChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any repeated unbind throw IllegalStateException.
   */
  private SingleChoiceFragment target;

  private View tvTextShowTipView;

  public SingleChoiceFragment_ViewBinding(final SingleChoiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvSingleChoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_title, "field 'tvSingleChoiceTitle'", TextView.class);
    target.rvSingleChoice = Utils.findRequiredViewAsType(source, R.id.rv_single_choice, "field 'rvSingleChoice'", RecyclerView.class);
    target.textViewexaminationorder_single = Utils.findRequiredViewAsType(source, R.id.tv_examination_order_single, "field 'textViewexaminationorder_single'", TextView.class);
    target.tvToutalQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_toutal_question_num, "field 'tvToutalQuestionNum'", TextView.class);
    // The tip view has no field in the fragment and is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_text_show_tip, "method 'onViewClicked'");
    tvTextShowTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleChoiceTitle = null;
    target.rvSingleChoice = null;
    target.textViewexaminationorder_single = null;
    target.tvToutalQuestionNum = null;

    // Detaches the click listener so a tap after unbind no longer calls into the fragment.
    tvTextShowTipView.setOnClickListener(null);
    tvTextShowTipView = null;
  }
}
