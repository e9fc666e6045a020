/*
 * Runs the registration screen. It checks the form, requests a verification code for the phone
 * number, runs a 60-second resend countdown on the send-code button, and submits the registration.
 * onViewClicked dispatches by view id to a tab toggle, sendCode or goRegister. Both network calls
 * run on an io thread and deliver results on the main thread, where they touch views. The
 * countdown state lives in seconds and runnable; sendCode starts the countdown after a successful
 * code request, and goRegister cancels it before finishing the activity.
 */
package com.example.ldb.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.widget.AesUtil;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;
import com.ruffian.library.RTextView;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册
 */
public class RegisterActivity extends RxBaseActivity {
    @BindView(R.id.register_tool_bar)
    CustomToolBar registerToolBar;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_input_yanzheng_password)
    EditText etInputYanzhengPassword;
    @BindView(R.id.et_learningid_or_yaoqingma)
    EditText etLearningidOrYaoqingma;
    @BindView(R.id.bt_learningid)
    TextView btLearningid;
    @BindView(R.id.bt_yaoqingma)
    TextView btYaoqingma;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.rtv_rigetser)
    RTextView rtvRigetser;
    @BindView(R.id.xuehao_line)
    View xuehaoline;
    @BindView(R.id.invited_line)
    View inviteline;
    @BindView(R.id.rtv_send_code)
    RTextView rtvSendCode;
    @BindView(R.id.rv_xuehao)
    RelativeLayout rvXuehao;
    @BindView(R.id.rv_invitecode)
    RelativeLayout rvInvitecode;

    /**
     * The countdown value is shared across runs of runnable. It counts down from 60 and is put
     * back to 60 when the countdown ends, so a later code request restarts the full count.
     */
    private int seconds = 60;


    @OnClick({R.id.rtv_rigetser,R.id.rtv_send_code,R.id.rv_invitecode,R.id.rv_xuehao})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // The student-number and invite-code rows act as two tabs over one input. They only
            // swap its hint, the highlighted label and the underline, and goRegister receives the
            // same field text whichever tab is selected.
            case R.id.rv_xuehao:
                etLearningidOrYaoqingma.setHint("请输入邀学号");
                btLearningid.setTextColor(getApplicationContext().getColor(R.color.themeColor));
                xuehaoline.setBackgroundColor(getApplicationContext().getColor(R.color.themeColor));
                xuehaoline.setVisibility(View.VISIBLE);
                btYaoqingma.setTextColor(getApplicationContext().getColor(R.color.gray_text));
                inviteline.setVisibility(View.GONE);
                break;
            case R.id.rv_invitecode:
                etLearningidOrYaoqingma.setHint("请输入邀请码");
                btYaoqingma.setTextColor(getApplicationContext().getColor(R.color.themeColor));
                inviteline.setVisibility(View.VISIBLE);
                inviteline.setBackgroundColor(getApplicationContext().getColor(R.color.themeColor));
                btLearningid.setTextColor(getApplicationContext().getColor(R.color.gray_text));
                xuehaoline.setVisibility(View.GONE);
                break;
            case R.id.rtv_rigetser:
                // Fields are checked in this order: phone, code, student number or invite code,
                // then password. The first field that is empty after trimming, including
                // whitespace-only input, shows a toast and stops before any request is made.
                if(etRegisterPhone.getText().toString().trim().equals("")){
                    ToastUtils.showLong("请输入有效手机号码");
                    return;
                }
                if(etInputYanzhengPassword.getText().toString().trim().equals("")){
                    ToastUtils.showLong("请输入验证码");
                    return;
                }
                if(etLearningidOrYaoqingma.getText().toString().trim().equals("")){
                    ToastUtils.showLong("请输入学号或邀请码");
                    return;
                }
                if(etRegisterPassword.getText().toString().trim().equals("")){
                    ToastUtils.showLong("请输入密码");
                    return;
                }

                // The trimmed password is encrypted with AesUtil before it is sent; the phone, the
                // code and the id or invite code go as trimmed plain text.
                goRegister(etRegisterPhone.getText().toString().trim(), AesUtil.encrypt(etRegisterPassword.getText().toString().trim(),"YOUR_AES_KEY_16B"),
                        etInputYanzhengPassword.getText().toString().trim(),etLearningidOrYaoqingma.getText().toString().trim());
                break;
            case R.id.rtv_send_code:
                if(etRegisterPhone.getText().toString().trim().equals("")){
                    ToastUtils.showLong("请输入有效手机号码");
                    return;
                }
                // The clicked view is the send-code button itself, so the countdown is posted on
                // the same view that goRegister later removes it from.
                sendCode(view);
                break;
        }

    }

    /**
     * 获取验证码
     * @param view
     */
    private void sendCode(View view) {
        RetrofitHelper.getService().getCodeByMob(etRegisterPhone.getText().toString().trim())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The countdown starts only when the response reports success. A failed
                    // response or a network error leaves the button unchanged, and the error is
                    // only printed.
                    if (bean.isData()){
                        view.post(runnable);
                        etInputYanzhengPassword.setText(""+bean.getMsg());
                    }
                }, Throwable::printStackTrace);
    }


    private void goRegister(String mPhone,String mPass,String mcode,String mInvite_schoolno){

        RetrofitHelper.getService().goRegister(mPhone,mPass, mcode,mInvite_schoolno)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On success, the phone and password are cached as the untrimmed field text,
                    // not as the encrypted value that was sent.
                    if (bean.isData()){
                        ToastUtils.showLong("注册成功");
                        ACacheUtils.getInstance().setPosName(etRegisterPhone.getText().toString());
                        ACacheUtils.getInstance().setPossWord(etRegisterPassword.getText().toString());
                    }else {
                        // On failure, the server message is shown and the screen stays open, so
                        // any running countdown continues.
                        ToastUtils.showLong(bean.getMsg());
                        return;
                    }
                    if (runnable!=null){
                        // Drops any pending countdown tick queued on the button before the
                        // activity finishes.
                        rtvSendCode.removeCallbacks(runnable);
                    }
                    finish();
                }, Throwable::printStackTrace);
    }

    /**
     * Each run shows the remaining seconds and then reposts itself one second later. The first run
     * shows 60 with the button disabled and outlined, then seconds becomes 59. The run that sees 0
     * shows the plain resend label, re-enables the button with the filled background, drops
     * seconds to -1, skips the repost and resets seconds to 60. That makes 61 runs about a second
     * apart.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //重新获取
            String s=seconds<=0?"重新获取":"重新获取("+ String.format(Locale.CHINA,"%ds",seconds)+")";
            rtvSendCode.setText(s);
            // The button stays disabled while counting, so no further code can be requested until
            // the count reaches 0.
            rtvSendCode.setEnabled(seconds<=0);
            if(seconds<=0){
                rtvSendCode.setBackgroundColorNormal( getResources().getColor(R.color.register_bg));
            }else{
                rtvSendCode.setBackgroundColorNormal( getResources().getColor(R.color.white));
                rtvSendCode.setBorderWidthNormal(1);
                rtvSendCode.setBorderColorNormal( getResources().getColor(R.color.register_bg));
                rtvSendCode.setTextColor(getResources().getColor(R.color.register_bg));
            }
            seconds--;
            if(seconds>=0){
                rtvSendCode.postDelayed(this,1000);
            }else {
                seconds=60;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_register;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void finish() {
        super.finish();
    }
}
