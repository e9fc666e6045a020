/*
 * Fills MultipleChoiceFragment's four view fields from a root view and clears them again. The
 * constructor looks up each id with Butterknife's Utils.findRequiredViewAsType, which requires a
 * view of that type to be present under the id. unbind nulls the stored target and all four
 * fields.
 */
package com.example.ldb.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;

/**
 * Hand-written binding of MultipleChoiceFragment (no annotation processor is run).
 */
public class MultipleChoiceFragment_ViewBinding implements Unbinder {
  private MultipleChoiceFragment target;

  public MultipleChoiceFragment_ViewBinding(MultipleChoiceFragment target, View source) {
    this.target = target;
    target.tvSingleChoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_title, "field 'tvSingleChoiceTitle'", TextView.class);
    target.rvSingleChoice = Utils.findRequiredViewAsType(source, R.id.rv_single_choice, "field 'rvSingleChoice'", RecyclerView.class);
    target.textViewexaminationorder_single = Utils.findRequiredViewAsType(source, R.id.tv_examination_order_single, "field 'textViewexaminationorder_single'", TextView.class);
    target.tvToutalQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_toutal_question_num, "field 'tvToutalQuestionNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceFragment target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvSingleChoiceTitle = null;
    target.rvSingleChoice = null;
    target.textViewexaminationorder_single = null;
    target.tvToutalQuestionNum = null;
  }
}
