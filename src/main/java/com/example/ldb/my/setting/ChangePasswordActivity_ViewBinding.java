/*
 * Binds the password field and submit button into a ChangePasswordActivity and routes submit
 * clicks to its onViewClicked through a debounced listener. unbind clears both fields and the
 * listener, and throws if called twice.
 */
package com.example.ldb.my.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.ruffian.library.RTextView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The submit button, kept only so unbind can remove its listener.
   */
  private View view2131231309;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etGetChangePassword = Utils.findRequiredViewAsType(source, R.id.et_get_change_password, "field 'etGetChangePassword'", EditText.class);
    // Found untyped, so the same view is both cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rtv_submit_password, "field 'rtvSubmitPassword' and method 'onViewClicked'");
    target.rtvSubmitPassword = Utils.castView(view, R.id.rtv_submit_password, "field 'rtvSubmitPassword'", RTextView.class);
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Fails fast on a repeated unbind rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGetChangePassword = null;
    target.rtvSubmitPassword = null;

    view2131231309.setOnClickListener(null);
    view2131231309 = null;
  }
}
