/*
 * Binds MustFragment's four view fields to views under the given root by id, throwing if any is
 * missing or of the wrong type, and sets them back to null on unbind. It attaches no click
 * listeners, and unbind may run only once.
 */
package com.example.ldb.home.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class MustFragment_ViewBinding implements Unbinder {
  private MustFragment target;

  public MustFragment_ViewBinding(MustFragment target, View source) {
    this.target = target;

    target.llShowActivityList = Utils.findRequiredViewAsType(source, R.id.ll_show_activity_list, "field 'llShowActivityList'", LinearLayout.class);
    target.srlMustOne = Utils.findRequiredViewAsType(source, R.id.srl_must_one, "field 'srlMustOne'", SwipeRefreshLayout.class);
    target.rlShowAllActivity = Utils.findRequiredViewAsType(source, R.id.rl_show_all_activity, "field 'rlShowAllActivity'", RelativeLayout.class);
    target.mustRy = Utils.findRequiredViewAsType(source, R.id.must_ry, "field 'mustRy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MustFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShowActivityList = null;
    target.srlMustOne = null;
    target.rlShowAllActivity = null;
    target.mustRy = null;
  }
}
