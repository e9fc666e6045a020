/*
 * Binds ForgetPasswordActivity's five fields to views under a root view. Three EditTexts are bound
 * by type, and two RTextView buttons send their clicks to target.onViewClicked. unbind nulls all
 * five fields and detaches both listeners, and it may be called only once.
 */
package com.example.ldb.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.ruffian.library.RTextView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The two clickable buttons, held so unbind can detach their listeners, which capture target.
   */
  private View view2131231277;

  private View view2131231276;

  /**
   * Uses the window's decor view, so ids are searched across the whole window.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etForgetLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_login_phone, "field 'etForgetLoginPhone'", EditText.class);
    target.etForgetSendPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_send_password, "field 'etForgetSendPassword'", EditText.class);
    // This lookup is required: an absent id, or a view that is not an RTextView, raises an
    // exception naming this field and method.
    view = Utils.findRequiredView(source, R.id.rtv_forgrt_send_code, "field 'rtvForgrtSendCode' and method 'onViewClicked'");
    target.rtvForgrtSendCode = Utils.castView(view, R.id.rtv_forgrt_send_code, "field 'rtvForgrtSendCode'", RTextView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_forget_password_new, "field 'etForgetPasswordNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_forgetpassword, "field 'rtvForgetpassword' and method 'onViewClicked'");
    target.rtvForgetpassword = Utils.castView(view, R.id.rtv_forgetpassword, "field 'rtvForgetpassword'", RTextView.class);
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetLoginPhone = null;
    target.etForgetSendPassword = null;
    target.rtvForgrtSendCode = null;
    target.etForgetPasswordNew = null;
    target.rtvForgetpassword = null;

    // Only the two clickable views need this step, because no listeners were set on the EditTexts
    // here.
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
  }
}
