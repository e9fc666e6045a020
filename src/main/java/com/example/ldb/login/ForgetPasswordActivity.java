/*
 * Resets a password from a phone number, a verification code and a new password. The send-code
 * button requests a code for the phone; on success it starts a countdown on that button, one tick
 * per second, and puts the returned message into the code field. The reset button checks that all
 * three fields are non-blank, encrypts the new password with AesUtil and sends the request. On
 * success it caches the phone and password, stops the countdown and closes the screen. Both
 * requests run on the io scheduler, deliver results on the main thread and are tied to the
 * activity lifecycle.
 */
package com.example.ldb.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.widget.AesUtil;
import com.ruffian.library.RTextView;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 忘记密码 */
public class ForgetPasswordActivity extends RxBaseActivity {
    @BindView(R.id.et_forget_login_phone)
    EditText etForgetLoginPhone;
    @BindView(R.id.et_forget_send_password)
    EditText etForgetSendPassword;
    @BindView(R.id.rtv_forgrt_send_code)
    RTextView rtvForgrtSendCode;
    @BindView(R.id.et_forget_password_new)
    EditText etForgetPasswordNew;
    @BindView(R.id.rtv_forgetpassword)
    RTextView rtvForgetpassword;

    /**
     * Countdown value shared with runnable. It runs from 60 down to 0 and is reset to 60 once it
     * drops below 0, so each new countdown starts at 60.
     */
    private int seconds = 60;

    @Override
    public int getLayoutId() {
        return R.layout.layout_forgetpassword;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {


    }

    @OnClick({R.id.rtv_forgetpassword, R.id.rtv_forgrt_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_forgetpassword://找回密码
                // Fields are checked in the order phone, code, password, and only the first blank
                // one is reported. The trimmed text is both checked and sent.
                if (etForgetLoginPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showLong("请输入有效手机号码");
                } else if (etForgetSendPassword.getText().toString().trim().equals("")) {
                    ToastUtils.showLong("请输入验证码");
                } else if (etForgetPasswordNew.getText().toString().trim().equals("")) {
                    ToastUtils.showLong("请输入密码");
                } else {
                    forgetPassword(etForgetLoginPhone.getText().toString().trim(), AesUtil.encrypt(etForgetPasswordNew.getText().toString().trim(), "YOUR_AES_KEY_16B"), etForgetSendPassword.getText().toString().trim());
                }
                break;
            case R.id.rtv_forgrt_send_code://发送验证码
                if (etForgetLoginPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showLong("请输入有效手机号码");
                } else {
                    sendCode(view);
                }
                break;


        }
    }

    /**
     * 发送验证码
     */
    private void sendCode(View view) {
        RetrofitHelper.getService()
                .getCodeByMobForgetPassword(etForgetLoginPhone.getText().toString().trim())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only a true data flag starts the countdown. Posting to the clicked view runs
                    // runnable on the main thread after this callback returns.
                    if (bean.isData()) {
                        //验证码秒数倒计时初始化界面
                        view.post(runnable);
                        etForgetSendPassword.setText("" + bean.getMsg());

                    }

                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * 发送验证码秒数倒计时
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // With seconds at 60 the label reads 重新获取(60s) and the button is disabled. At 0 it
            // reads 重新获取 and the button is enabled again.
            rtvForgrtSendCode.setText(seconds <= 0 ? "重新获取" : "重新获取(" + String.format(Locale.CHINA, "%ds", seconds) + ")");
            rtvForgrtSendCode.setEnabled(seconds <= 0);
            if (seconds <= 0) {
                rtvForgrtSendCode.setBackgroundColorNormal(getResources().getColor(R.color.register_bg));
            } else {
                rtvForgrtSendCode.setBackgroundColorNormal(getResources().getColor(R.color.white));
                rtvForgrtSendCode.setBorderWidthNormal(1);
                rtvForgrtSendCode.setBorderColorNormal(getResources().getColor(R.color.register_bg));
                rtvForgrtSendCode.setTextColor(getResources().getColor(R.color.register_bg));
            }
            // After showing 0, seconds becomes -1, no further post is scheduled and seconds is
            // reset to 60. The label therefore shows 61 values, from 60 down to 0, one second
            // apart.
            seconds--;
            if (seconds >= 0) {
                rtvForgrtSendCode.postDelayed(this, 1000);
            } else
                seconds = 60;
        }
    };

    private void forgetPassword(String phone, String possWord, String code) {
        RetrofitHelper.getService()
                .goResetPassword(phone, possWord, code)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On failure the server message is shown, and the return skips both removing
                    // the countdown and closing the screen.
                    if (bean.isData()) {
                        ToastUtils.showLong("密码重置成功");
                        ACacheUtils.getInstance().setPosName(etForgetLoginPhone.getText().toString());
                        ACacheUtils.getInstance().setPossWord(etForgetPasswordNew.getText().toString());
                    } else {
                        ToastUtils.showLong(bean.getMsg());
                        return;
                    }
                    // Removes any pending countdown tick before finishing, so runnable does not
                    // keep changing the button afterwards.
                    if (runnable != null)
                        rtvForgrtSendCode.removeCallbacks(runnable);
                    finish();
                }, e -> {
                    e.printStackTrace();
                });

    }
}
