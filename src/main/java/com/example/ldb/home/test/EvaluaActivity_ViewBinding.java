/*
 * Finds EvaluaActivity's list and refresh views by id under a root view, by default the window's
 * decor view, and assigns them to its fields. unbind nulls both fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.example.ldb.home.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class EvaluaActivity_ViewBinding implements Unbinder {
  private EvaluaActivity target;

  public EvaluaActivity_ViewBinding(EvaluaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluaActivity_ViewBinding(EvaluaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type.
    target.evaluaRecy = Utils.findRequiredViewAsType(source, R.id.evalua_recy, "field 'evaluaRecy'", RecyclerView.class);
    target.evaluaRefresh = Utils.findRequiredViewAsType(source, R.id.evalua_refresh, "field 'evaluaRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluaRecy = null;
    target.evaluaRefresh = null;
  }
}
