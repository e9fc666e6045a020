/*
 * Connects StudentDetailActivity's annotated fields to views found by id in its layout and routes
 * back-arrow clicks to onViewClicked, then undoes all of it on unbind. The arrow view is kept in
 * its own field so that its click listener can still be removed after the target's fields are
 * cleared.
 */
package com.example.ldb.my.teachertask.studentdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.flyco.tablayout.SlidingTabLayout;

public class StudentDetailActivity_ViewBinding implements Unbinder {
  private StudentDetailActivity target;

  private View ivStudentDetailArrowView;

  @UiThread
  public StudentDetailActivity_ViewBinding(StudentDetailActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentDetailActivity_ViewBinding(final StudentDetailActivity target, View source) {
    this.target = target;

    View view;
    // This lookup is required: a layout without this id makes binding fail instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.iv_student_detail_arrow, "field 'ivStudentDetailArrow' and method 'onViewClicked'");
    target.ivStudentDetailArrow = Utils.castView(view, R.id.iv_student_detail_arrow, "field 'ivStudentDetailArrow'", ImageView.class);
    ivStudentDetailArrowView = view;
    // The debouncing listener drops a click that comes right after one it has already accepted, so
    // a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_task_title, "field 'tvShowTaskTitle'", TextView.class);
    target.titleBarStudentDetail = Utils.findRequiredViewAsType(source, R.id.title_bar_student_detail, "field 'titleBarStudentDetail'", RelativeLayout.class);
    target.stlStudentDetail = Utils.findRequiredViewAsType(source, R.id.stl_student_detail, "field 'stlStudentDetail'", SlidingTabLayout.class);
    target.studentDetailViewPager = Utils.findRequiredViewAsType(source, R.id.student_detail_viewPager, "field 'studentDetailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudentDetailArrow = null;
    target.tvShowTaskTitle = null;
    target.titleBarStudentDetail = null;
    target.stlStudentDetail = null;
    target.studentDetailViewPager = null;

    ivStudentDetailArrowView.setOnClickListener(null);
    ivStudentDetailArrowView = null;
  }
}
