/*
 * Connects the task-publishing screen's views to the fields of a TaskPublishActivtity, and sends
 * clicks from five of those views to its onViewClicked method. The constructor finds every view by
 * id in a source tree, casts it to the field's type and stores it on the target. The views that
 * also take clicks are kept in this class's own fields, so their listeners can be removed later.
 * unbind reverses all of this and may run once: it nulls every bound field on the target, then
 * detaches and drops the five listeners.
 */
package com.example.ldb.my.teachertask;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.ruffian.library.RTextView;

public class TaskPublishActivtity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private TaskPublishActivtity target;

  /**
   * Holds the view bound to ivMyPublishArrow so unbind can remove its click listener; the other
   * four View fields do the same for their own clickable views.
   */
  private View view7f080136;

  private View view7f080272;

  private View view7f080274;

  private View view7f080273;

  private View view7f080245;

  public TaskPublishActivtity_ViewBinding(TaskPublishActivtity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public TaskPublishActivtity_ViewBinding(final TaskPublishActivtity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message string names the field and
    // the method, so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.iv_my_publish_arrow, "field 'ivMyPublishArrow' and method 'onViewClicked'");
    target.ivMyPublishArrow = Utils.castView(view, R.id.iv_my_publish_arrow, "field 'ivMyPublishArrow'", ImageView.class);
    view7f080136 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap calls onViewClicked only once; all five views share this one handler, which
    // has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call; if the layout holds the wrong
    // type, this fails with a message naming the field.
    target.titleBarMyPublish = Utils.findRequiredViewAsType(source, R.id.title_bar_my_publish, "field 'titleBarMyPublish'", RelativeLayout.class);
    target.tvPublishTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_publish_task_title, "field 'tvPublishTaskTitle'", TextView.class);
    target.tvPublishTaskType = Utils.findRequiredViewAsType(source, R.id.tv_publish_task_type, "field 'tvPublishTaskType'", TextView.class);
    target.radioMust = Utils.findRequiredViewAsType(source, R.id.radio_must, "field 'radioMust'", RadioButton.class);
    target.radioSelf = Utils.findRequiredViewAsType(source, R.id.radio_self, "field 'radioSelf'", RadioButton.class);
    target.tvPublishTaskClass = Utils.findRequiredViewAsType(source, R.id.tv_publish_task_class, "field 'tvPublishTaskClass'", TextView.class);
    // Same pattern as the arrow: the view is kept in view7f080272 so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.rv_my_publish_class, "field 'rvMyPublishClass' and method 'onViewClicked'");
    target.rvMyPublishClass = Utils.castView(view, R.id.rv_my_publish_class, "field 'rvMyPublishClass'", RelativeLayout.class);
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPublishTaskAddress = Utils.findRequiredViewAsType(source, R.id.tv_publish_task_address, "field 'tvPublishTaskAddress'", TextView.class);
    target.rvMyPublishAddress = Utils.findRequiredViewAsType(source, R.id.rv_my_publish_address, "field 'rvMyPublishAddress'", RelativeLayout.class);
    target.tvPublishTaskStartTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_task_start_time, "field 'tvPublishTaskStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_my_publish_start_time, "field 'rvMyPublishStartTime' and method 'onViewClicked'");
    target.rvMyPublishStartTime = Utils.castView(view, R.id.rv_my_publish_start_time, "field 'rvMyPublishStartTime'", RelativeLayout.class);
    view7f080274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPublishTaskEndTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_task_end_time, "field 'tvPublishTaskEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_my_publish_end_time, "field 'rvMyPublishEndTime' and method 'onViewClicked'");
    target.rvMyPublishEndTime = Utils.castView(view, R.id.rv_my_publish_end_time, "field 'rvMyPublishEndTime'", RelativeLayout.class);
    view7f080273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuodongmiaoshi = Utils.findRequiredViewAsType(source, R.id.tv_huodongmiaoshi, "field 'tvHuodongmiaoshi'", TextView.class);
    // Despite the shared rv prefix, this one is a RecyclerView, while the clickable rv views above
    // are RelativeLayouts.
    target.rvPostPublishTask = Utils.findRequiredViewAsType(source, R.id.rv_post_publish_task, "field 'rvPostPublishTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_publish_task, "field 'rtvPublishTask' and method 'onViewClicked'");
    // RTextView comes from the com.ruffian library; its clicks go to the same onViewClicked as the
    // other four views.
    target.rtvPublishTask = Utils.castView(view, R.id.rtv_publish_task, "field 'rtvPublishTask'", RTextView.class);
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsvHomeNew = Utils.findRequiredViewAsType(source, R.id.nsv_home_new, "field 'nsvHomeNew'", NestedScrollView.class);
    target.etInputTaskName = Utils.findRequiredViewAsType(source, R.id.et_input_task_name, "field 'etInputTaskName'", EditText.class);
    target.etInputAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etInputAddress'", EditText.class);
    target.etHuodongMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_huodong_miaoshu, "field 'etHuodongMiaoshu'", EditText.class);
    target.tvClassId = Utils.findRequiredViewAsType(source, R.id.tv_class_id, "field 'tvClassId'", TextView.class);
    target.tvTaskStartTime = Utils.findRequiredViewAsType(source, R.id.tv_task_start_time, "field 'tvTaskStartTime'", TextView.class);
    target.tvTaskEndTime = Utils.findRequiredViewAsType(source, R.id.tv_task_end_time, "field 'tvTaskEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskPublishActivtity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on every later call.
    this.target = null;

    // Nulling the fields stops the activity object from holding on to the view tree after it is
    // unbound.
    target.ivMyPublishArrow = null;
    target.titleBarMyPublish = null;
    target.tvPublishTaskTitle = null;
    target.tvPublishTaskType = null;
    target.radioMust = null;
    target.radioSelf = null;
    target.tvPublishTaskClass = null;
    target.rvMyPublishClass = null;
    target.tvPublishTaskAddress = null;
    target.rvMyPublishAddress = null;
    target.tvPublishTaskStartTime = null;
    target.rvMyPublishStartTime = null;
    target.tvPublishTaskEndTime = null;
    target.rvMyPublishEndTime = null;
    target.tvHuodongmiaoshi = null;
    target.rvPostPublishTask = null;
    target.rtvPublishTask = null;
    target.nsvHomeNew = null;
    target.etInputTaskName = null;
    target.etInputAddress = null;
    target.etHuodongMiaoshu = null;
    target.tvClassId = null;
    target.tvTaskStartTime = null;
    target.tvTaskEndTime = null;

    // Each listener refers to the target, so it is removed from the view itself; otherwise the
    // view would keep the activity reachable.
    view7f080136.setOnClickListener(null);
    view7f080136 = null;
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
    view7f080274.setOnClickListener(null);
    view7f080274 = null;
    view7f080273.setOnClickListener(null);
    view7f080273 = null;
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
  }
}
