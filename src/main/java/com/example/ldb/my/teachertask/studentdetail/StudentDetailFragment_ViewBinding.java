/*
 * Connects StudentDetailFragment's annotated fields to views inside the fragment's root view and
 * sends remind-all button clicks to onViewClicked; unbind clears the fields and detaches that
 * listener.
 */
package com.example.ldb.my.teachertask.studentdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class StudentDetailFragment_ViewBinding implements Unbinder {
  private StudentDetailFragment target;

  private View tvOnKeyRemindView;

  @UiThread
  public StudentDetailFragment_ViewBinding(final StudentDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing id or a view of another class makes binding
    // fail.
    target.rvStudentDetail = Utils.findRequiredViewAsType(source, R.id.rv_student_detail, "field 'rvStudentDetail'", RecyclerView.class);
    target.srlStudentDetail = Utils.findRequiredViewAsType(source, R.id.srl_student_detail, "field 'srlStudentDetail'", SwipeRefreshLayout.class);
    target.tvClassNameStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_class_name_student_detail, "field 'tvClassNameStudentDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_on_key_remind, "field 'tvOnKeyRemind' and method 'onViewClicked'");
    target.tvOnKeyRemind = Utils.castView(view, R.id.tv_on_key_remind, "field 'tvOnKeyRemind'", TextView.class);
    tvOnKeyRemindView = view;
    // Debounced, so a tap that follows an accepted one too closely is dropped and remind-all is
    // sent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentDetail = null;
    target.srlStudentDetail = null;
    target.tvClassNameStudentDetail = null;
    target.tvOnKeyRemind = null;

    // Cleared after the target's fields, through the view kept for this purpose.
    tvOnKeyRemindView.setOnClickListener(null);
    tvOnKeyRemindView = null;
  }
}
