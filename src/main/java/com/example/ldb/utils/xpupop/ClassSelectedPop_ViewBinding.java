/*
 * Connects ClassSelectedPop's done button and class list fields to views found under a source
 * view. Done-button clicks go to onViewClicked through a debouncing listener. unbind clears both
 * fields and the listener, and throws if called a second time.
 */
package com.example.ldb.utils.xpupop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class ClassSelectedPop_ViewBinding implements Unbinder {
  private ClassSelectedPop target;

  private View tvSelectClassDoneView;

  public ClassSelectedPop_ViewBinding(ClassSelectedPop target) {
    // The popup is its own source view, so lookups search its children, and its layout must
    // already be inflated.
    this(target, target);
  }

  public ClassSelectedPop_ViewBinding(final ClassSelectedPop target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_select_class_done, "field 'tvSelectClassDone' and method 'onViewClicked'");
    target.tvSelectClassDone = Utils.castView(view, R.id.tv_select_class_done, "field 'tvSelectClassDone'", TextView.class);
    tvSelectClassDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvClassOfTeacher = Utils.findRequiredViewAsType(source, R.id.rv_class_of_teacher, "field 'rvClassOfTeacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassSelectedPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectClassDone = null;
    target.rvClassOfTeacher = null;

    tvSelectClassDoneView.setOnClickListener(null);
    tvSelectClassDoneView = null;
  }
}
