/*
 * Connects MyCommentFragment's list and refresh-layout fields to views in the given root and
 * clears them on unbind. Each lookup throws if its id is missing or the view has the wrong type.
 * Unbinding a second time throws because target is already null.
 */
package com.example.ldb.my.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class MyCommentFragment_ViewBinding implements Unbinder {
  private MyCommentFragment target;

  public MyCommentFragment_ViewBinding(MyCommentFragment target, View source) {
    this.target = target;

    target.rvMyComment = Utils.findRequiredViewAsType(source, R.id.rv_my_comment, "field 'rvMyComment'", RecyclerView.class);
    target.srlMyComment = Utils.findRequiredViewAsType(source, R.id.srl_my_comment, "field 'srlMyComment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyComment = null;
    target.srlMyComment = null;
  }
}
