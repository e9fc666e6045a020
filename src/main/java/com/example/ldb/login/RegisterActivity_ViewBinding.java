/*
 * Fills RegisterActivity's thirteen bound view fields from the layout. It routes clicks on four
 * views to onViewClicked: the register button, the send-code button and the two tab rows. Views
 * that are both a field and a click target are looked up once, cast into the field, and kept here
 * so unbind can remove their listeners. unbind clears every field and listener it set, and may run
 * only once.
 */
package com.example.ldb.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;
import com.ruffian.library.RTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here means the bindings are already cleared.
   */
  private RegisterActivity target;

  /**
   * Raw views of the four click targets, held only so unbind can detach their listeners.
   */
  private View rigetserView, sendCodeView, xuehaoRowView, invitecodeRowView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be in place before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent from the layout or the view
    // found is not of the given type.
    target.registerToolBar = Utils.findRequiredViewAsType(source, R.id.register_tool_bar, "field 'registerToolBar'", CustomToolBar.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etInputYanzhengPassword = Utils.findRequiredViewAsType(source, R.id.et_input_yanzheng_password, "field 'etInputYanzhengPassword'", EditText.class);
    target.etLearningidOrYaoqingma = Utils.findRequiredViewAsType(source, R.id.et_learningid_or_yaoqingma, "field 'etLearningidOrYaoqingma'", EditText.class);
    target.btLearningid = Utils.findRequiredViewAsType(source, R.id.bt_learningid, "field 'btLearningid'", TextView.class);
    target.btYaoqingma = Utils.findRequiredViewAsType(source, R.id.bt_yaoqingma, "field 'btYaoqingma'", TextView.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    // One lookup serves both the listener and the field; castView checks that the found view is an
    // RTextView before it is assigned.
    rigetserView = Utils.findRequiredView(source, R.id.rtv_rigetser, "field 'rtvRigetser' and method 'onViewClicked'");
    target.rtvRigetser = Utils.castView(rigetserView, R.id.rtv_rigetser, "field 'rtvRigetser'", RTextView.class);
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap runs onViewClicked once.
    rigetserView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The underlines are bound as plain View, because the activity only changes their visibility
    // and background color.
    target.xuehaoline = Utils.findRequiredView(source, R.id.xuehao_line, "field 'xuehaoline'");
    target.inviteline = Utils.findRequiredView(source, R.id.invited_line, "field 'inviteline'");
    sendCodeView = Utils.findRequiredView(source, R.id.rtv_send_code, "field 'rtvSendCode' and method 'onViewClicked'");
    target.rtvSendCode = Utils.castView(sendCodeView, R.id.rtv_send_code, "field 'rtvSendCode'", RTextView.class);
    sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    xuehaoRowView = Utils.findRequiredView(source, R.id.rv_xuehao, "field 'rvXuehao' and method 'onViewClicked'");
    target.rvXuehao = Utils.castView(xuehaoRowView, R.id.rv_xuehao, "field 'rvXuehao'", RelativeLayout.class);
    xuehaoRowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    invitecodeRowView = Utils.findRequiredView(source, R.id.rv_invitecode, "field 'rvInvitecode' and method 'onViewClicked'");
    target.rvInvitecode = Utils.castView(invitecodeRowView, R.id.rv_invitecode, "field 'rvInvitecode'", RelativeLayout.class);
    invitecodeRowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the null check rather than on the
    // already-cleared views.
    this.target = null;

    target.registerToolBar = null;
    target.etRegisterPhone = null;
    target.etInputYanzhengPassword = null;
    target.etLearningidOrYaoqingma = null;
    target.btLearningid = null;
    target.btYaoqingma = null;
    target.etRegisterPassword = null;
    target.rtvRigetser = null;
    target.xuehaoline = null;
    target.inviteline = null;
    target.rtvSendCode = null;
    target.rvXuehao = null;
    target.rvInvitecode = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // back into the activity.
    rigetserView.setOnClickListener(null);
    rigetserView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    xuehaoRowView.setOnClickListener(null);
    xuehaoRowView = null;
    invitecodeRowView.setOnClickListener(null);
    invitecodeRowView = null;
  }
}
