/*
 * Looks up the activity's views by resource id in a source view, stores them in the activity's
 * fields, and sends clicks on the like arrow to onViewClicked. The one-argument constructor uses
 * the window's decor view as the source, so the activity's content view must already be set.
 * unbind undoes the binding once: it empties the fields and detaches the listener, and a second
 * call throws.
 */
package com.example.ldb.my.teachertask.studentdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class StudentResourceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null here means the binding was already
   * cleared.
   */
  private StudentResourceActivity target;

  /**
   * Kept only so unbind can remove the click listener; the arrow view is not stored on the
   * activity.
   */
  private View ivMyLikeArrowResourceView;

  public StudentResourceActivity_ViewBinding(StudentResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentResourceActivity_ViewBinding(final StudentResourceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvResoureStudentActivtiy = Utils.findRequiredViewAsType(source, R.id.tv_resoure_student_activtiy, "field 'tvResoureStudentActivtiy'", TextView.class);
    target.titleBarMyTest = Utils.findRequiredViewAsType(source, R.id.title_bar_my_test, "field 'titleBarMyTest'", RelativeLayout.class);
    target.ivUserTouxiangResource = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang_resource, "field 'ivUserTouxiangResource'", ImageView.class);
    target.resourceUserName = Utils.findRequiredViewAsType(source, R.id.resource_user_name, "field 'resourceUserName'", TextView.class);
    target.resourceUserTime = Utils.findRequiredViewAsType(source, R.id.resource_user_time, "field 'resourceUserTime'", TextView.class);
    target.tvResourceSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_resource_school_name, "field 'tvResourceSchoolName'", TextView.class);
    target.resourceItemContentDetail = Utils.findRequiredViewAsType(source, R.id.resource_item_content_detail, "field 'resourceItemContentDetail'", TextView.class);
    target.resourceItemCoverImage = Utils.findRequiredViewAsType(source, R.id.resource_item_cover_image, "field 'resourceItemCoverImage'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.iv_my_like_arrow_resource, "method 'onViewClicked'");
    ivMyLikeArrowResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResoureStudentActivtiy = null;
    target.titleBarMyTest = null;
    target.ivUserTouxiangResource = null;
    target.resourceUserName = null;
    target.resourceUserTime = null;
    target.tvResourceSchoolName = null;
    target.resourceItemContentDetail = null;
    target.resourceItemCoverImage = null;

    ivMyLikeArrowResourceView.setOnClickListener(null);
    ivMyLikeArrowResourceView = null;
  }
}
