/*
 * ButterKnife binder for ClassOfTaskActivity: it resolves each annotated id from the source view
 * into the activity's fields. It attaches debounced click listeners to the back arrow, the
 * activity-details label and the view-detail button, and each one forwards to onViewClicked. It
 * keeps those three clicked views so that unbind, called once after construction, can null the
 * activity's fields, detach the listeners and drop its own references.
 */
package com.example.ldb.my.teachertask;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.ruffian.library.RTextView;

public class ClassOfTaskActivity_ViewBinding implements Unbinder {
  private ClassOfTaskActivity target;

  private View ivMyTeacherTaskArrowClickView;
  private View tvActivityHuodongxiangqiClickView;
  private View rtvToLookTaskDetailClickView;

  /**
   * The decor view covers the whole window, so lookups succeed only once the activity's content
   * view has been set.
   */
  public ClassOfTaskActivity_ViewBinding(ClassOfTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is fetched with findRequiredView and then cast separately, because the
   * untyped view is also what gets stored for unbind; a missing id or wrong type throws
   * IllegalStateException naming the field.
   */
  public ClassOfTaskActivity_ViewBinding(final ClassOfTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_my_teacher_task_arrow, "field 'ivMyTeacherTaskArrow' and method 'onViewClicked'");
    target.ivMyTeacherTaskArrow = Utils.castView(view, R.id.iv_my_teacher_task_arrow, "field 'ivMyTeacherTaskArrow'", ImageView.class);
    ivMyTeacherTaskArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarMyTeacherTask = Utils.findRequiredViewAsType(source, R.id.title_bar_my_teacher_task, "field 'titleBarMyTeacherTask'", RelativeLayout.class);
    target.tvActivityTitleForClass = Utils.findRequiredViewAsType(source, R.id.tv_activity_title_for_class, "field 'tvActivityTitleForClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_huodongxiangqi, "field 'tvActivityHuodongxiangqi' and method 'onViewClicked'");
    target.tvActivityHuodongxiangqi = Utils.castView(view, R.id.tv_activity_huodongxiangqi, "field 'tvActivityHuodongxiangqi'", TextView.class);
    tvActivityHuodongxiangqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskClassName = Utils.findRequiredViewAsType(source, R.id.tv_task_class_name, "field 'tvTaskClassName'", TextView.class);
    target.tvSignUpNumber = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_number, "field 'tvSignUpNumber'", TextView.class);
    target.tvUploadNumber = Utils.findRequiredViewAsType(source, R.id.tv_upload_number, "field 'tvUploadNumber'", TextView.class);
    target.tvNoUploadNumber = Utils.findRequiredViewAsType(source, R.id.tv_no_upload_number, "field 'tvNoUploadNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_to_look_task_detail, "field 'rtvToLookTaskDetail' and method 'onViewClicked'");
    // Cast to RTextView, the type declared for this field; the layout must use that class or a
    // subclass for the cast check to pass.
    target.rtvToLookTaskDetail = Utils.castView(view, R.id.rtv_to_look_task_detail, "field 'rtvToLookTaskDetail'", RTextView.class);
    rtvToLookTaskDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassOfTaskActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so the check fails on
    // any later one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyTeacherTaskArrow = null;
    target.titleBarMyTeacherTask = null;
    target.tvActivityTitleForClass = null;
    target.tvActivityHuodongxiangqi = null;
    target.tvTaskClassName = null;
    target.tvSignUpNumber = null;
    target.tvUploadNumber = null;
    target.tvNoUploadNumber = null;
    target.rtvToLookTaskDetail = null;

    // Listener removal uses the views kept in this binder, since target's fields were already
    // nulled above.
    ivMyTeacherTaskArrowClickView.setOnClickListener(null);
    ivMyTeacherTaskArrowClickView = null;
    tvActivityHuodongxiangqiClickView.setOnClickListener(null);
    tvActivityHuodongxiangqiClickView = null;
    rtvToLookTaskDetailClickView.setOnClickListener(null);
    rtvToLookTaskDetailClickView = null;
  }
}
