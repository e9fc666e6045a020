/*
 * Copies the list and refresh-layout views from the inflated layout into the fragment's fields,
 * and nulls them again in unbind.
 */
package com.example.ldb.social;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class WorkCircleFragment_ViewBinding implements Unbinder {
  private WorkCircleFragment target;

  public WorkCircleFragment_ViewBinding(WorkCircleFragment target, View source) {
    this.target = target;

    // This lookup throws if the view is missing or has another type; the message names the field.
    target.mustRy = Utils.findRequiredViewAsType(source, R.id.must_ry, "field 'mustRy'", RecyclerView.class);
    target.srlHomeSocialCircle = Utils.findRequiredViewAsType(source, R.id.srl_home_social_circle, "field 'srlHomeSocialCircle'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkCircleFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mustRy = null;
    target.srlHomeSocialCircle = null;
  }
}
