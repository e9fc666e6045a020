/*
 * Wires ChangeNameActivity's annotated fields to views found under a given root and routes clicks
 * on the submit view to onViewClicked. The one-argument constructor uses the window's decor view
 * as the root. unbind clears every field and the click listener. It works once only, and a second
 * call throws IllegalStateException.
 */
package com.example.ldb.my.selfInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;
import com.ruffian.library.RTextView;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View view7f08024e;

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.loginToolBar = Utils.findRequiredViewAsType(source, R.id.login_tool_bar, "field 'loginToolBar'", CustomToolBar.class);
    target.tvNameNoChange = Utils.findRequiredViewAsType(source, R.id.tv_name_no_change, "field 'tvNameNoChange'", TextView.class);
    target.etGetChangeName = Utils.findRequiredViewAsType(source, R.id.et_get_change_name, "field 'etGetChangeName'", EditText.class);
    target.llChangeName = Utils.findRequiredViewAsType(source, R.id.ll_change_name, "field 'llChangeName'", LinearLayout.class);
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in the error message. The view is kept in view7f08024e so unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.rtv_submitname, "field 'rtvSubmitname' and method 'onViewClicked'");
    target.rtvSubmitname = Utils.castView(view, R.id.rtv_submitname, "field 'rtvSubmitname'", RTextView.class);
    view7f08024e = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a quick double
    // tap on submit leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A null target means unbind already ran, so clearing twice is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginToolBar = null;
    target.tvNameNoChange = null;
    target.etGetChangeName = null;
    target.llChangeName = null;
    target.rtvSubmitname = null;

    view7f08024e.setOnClickListener(null);
    view7f08024e = null;
  }
}
