/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout by id in a given view and stores them
 * on the fragment. unbind may run only once and nulls both fields. No click handlers are attached,
 * so there are no listeners to remove.
 */
package com.example.ldb.my.teachertask;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class TeacherTaskFragment_ViewBinding implements Unbinder {
  private TeacherTaskFragment target;

  public TeacherTaskFragment_ViewBinding(TeacherTaskFragment target, View source) {
    this.target = target;

    target.rvTeacherTask = Utils.findRequiredViewAsType(source, R.id.rv_teacher_task, "field 'rvTeacherTask'", RecyclerView.class);
    target.srlTeacherTask = Utils.findRequiredViewAsType(source, R.id.srl_teacher_task, "field 'srlTeacherTask'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherTaskFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherTask = null;
    target.srlTeacherTask = null;
  }
}
