/*
 * Fills MylikeFragment's sprMylike from the fragment's view by id and clears it again on unbind. A
 * missing id fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.example.ldb.my.like;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MylikeFragment_ViewBinding implements Unbinder {
  private MylikeFragment target;

  public MylikeFragment_ViewBinding(MylikeFragment target, View source) {
    this.target = target;

    target.sprMylike = Utils.findRequiredViewAsType(source, R.id.spr_mylike, "field 'sprMylike'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MylikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sprMylike = null;
  }
}
