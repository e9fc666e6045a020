/*
 * Looks up the login screen's views by id and wires them to LoginActivity. The phone and password
 * EditTexts are written into the activity's fields. Five clickable views all forward their clicks
 * to the single onViewClicked method, which tells them apart by the clicked view. The binding
 * holds the click views and the activity until unbind, which detaches every listener and clears
 * every reference it set, and may run only once.
 */
package com.example.ldb.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

/**
 * butterknife 绑定
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove their listeners; the activity gets no field for these five
   * views.
   */
  private View loginRegisterView, rtvLoginView, loginForgetPasswordView, tvShowPrivacyView, tvShowUserView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPass = Utils.findRequiredViewAsType(source, R.id.et_login_pass, "field 'etLoginPass'", EditText.class);
    loginRegisterView = Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap runs onViewClicked once.
    loginRegisterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    rtvLoginView = Utils.findRequiredView(source, R.id.rtv_login, "method 'onViewClicked'");
    rtvLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    loginForgetPasswordView = Utils.findRequiredView(source, R.id.login_forget_password, "method 'onViewClicked'");
    loginForgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvShowPrivacyView = Utils.findRequiredView(source, R.id.tv_show_privacy, "method 'onViewClicked'");
    tvShowPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvShowUserView = Utils.findRequiredView(source, R.id.tv_show_user, "method 'onViewClicked'");
    tvShowUserView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here rather than fail on
    // the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginPass = null;

    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    rtvLoginView.setOnClickListener(null);
    rtvLoginView = null;
    loginForgetPasswordView.setOnClickListener(null);
    loginForgetPasswordView = null;
    tvShowPrivacyView.setOnClickListener(null);
    tvShowPrivacyView = null;
    tvShowUserView.setOnClickListener(null);
    tvShowUserView = null;
  }
}
