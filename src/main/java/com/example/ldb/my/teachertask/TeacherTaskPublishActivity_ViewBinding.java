/*
 * Connects the task-list screen's views to the fields of a TeacherTaskPublishActivity and sends
 * clicks on two views to its onViewClicked. The constructor finds each view by id in the source
 * tree and casts the ones that have a field. The rtv_publish_go view has no field on the activity,
 * so it is looked up only to attach its listener and is held only in view7f080244. Both clickable
 * views are kept here, so unbind, which may run once, can null the five fields and then remove
 * both listeners.
 */
package com.example.ldb.my.teachertask;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;
import com.flyco.tablayout.SlidingTabLayout;

public class TeacherTaskPublishActivity_ViewBinding implements Unbinder {
  private TeacherTaskPublishActivity target;

  private View view7f08015c;

  private View view7f080244;

  public TeacherTaskPublishActivity_ViewBinding(TeacherTaskPublishActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherTaskPublishActivity_ViewBinding(final TeacherTaskPublishActivity target,
      View source) {
    this.target = target;

    View view;
    target.sbhvHomeTeacher = Utils.findRequiredViewAsType(source, R.id.sbhv_home_teacher, "field 'sbhvHomeTeacher'", StatusBarHeightView.class);
    view = Utils.findRequiredView(source, R.id.iv_teacher_task_arrow, "field 'ivTeacherTaskArrow' and method 'onViewClicked'");
    target.ivTeacherTaskArrow = Utils.castView(view, R.id.iv_teacher_task_arrow, "field 'ivTeacherTaskArrow'", ImageView.class);
    view7f08015c = view;
    // Debounced: a click that arrives while an earlier one is still pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTeacherTask = Utils.findRequiredViewAsType(source, R.id.title_bar_teacher_task, "field 'titleBarTeacherTask'", RelativeLayout.class);
    target.stlTeacherTask = Utils.findRequiredViewAsType(source, R.id.stl_teacher_task, "field 'stlTeacherTask'", SlidingTabLayout.class);
    target.teacherTaskViewPager = Utils.findRequiredViewAsType(source, R.id.teacher_task_viewPager, "field 'teacherTaskViewPager'", ViewPager.class);
    // The message names only the method, since no field on the activity holds this view.
    view = Utils.findRequiredView(source, R.id.rtv_publish_go, "method 'onViewClicked'");
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherTaskPublishActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbhvHomeTeacher = null;
    target.ivTeacherTaskArrow = null;
    target.titleBarTeacherTask = null;
    target.stlTeacherTask = null;
    target.teacherTaskViewPager = null;

    // Listeners are removed from the views themselves, because each one refers to the activity and
    // would keep it reachable through the view.
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
  }
}
