/*
 * Lets a signed-in user set a new password. The submit click checks that the field is not blank,
 * encrypts the trimmed text with AesUtil under a fixed key, and sends it with the cached token.
 * Success shows a toast and closes the screen.
 */
package com.example.ldb.my.setting;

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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordActivity extends RxBaseActivity {
    @BindView(R.id.et_get_change_password)
    EditText etGetChangePassword;
    @BindView(R.id.rtv_submit_password)
    RTextView rtvSubmitPassword;

    @Override
    public int getLayoutId() {
        return R.layout.layout_change_password_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    /**
     * Only the submit button is routed here, so the switch has one real case.
     */
    @OnClick(R.id.rtv_submit_password)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_submit_password:
                // An empty field, or one of spaces only, is rejected here.
                if (etGetChangePassword.getText().toString() == null || etGetChangePassword.getText().toString().trim().equals("")) {
                    ToastUtils.showLong("密码不能为空");
                } else {

                    // Surrounding spaces are trimmed before encryption, so " abc " is encrypted
                    // and sent as abc.
                    changePassword(AesUtil.encrypt(etGetChangePassword.getText().toString().trim(), "YOUR_AES_KEY_16B"));
                }
                break;
            default:
                break;
        }
    }

    private void changePassword(String password) {

        // The request runs on the io scheduler and is tied to the activity lifecycle; its result
        // is handled on the main thread.
        RetrofitHelper.getService().goResetPasswordIn(ACacheUtils.getInstance().getToken(), password)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataRsBean -> {
                            // A refused change shows the server's message and keeps the screen open.
                            if (noDataRsBean.isData()) {
                                ToastUtils.showLong("修改成功");
                                finish();
                            } else {
                                ToastUtils.showShort(noDataRsBean.getMsg());
                            }
                        },
                        e -> {
                            // Network or parsing errors are only printed; the user sees no
                            // message.
                            e.printStackTrace();
                        }
                );
    }


}
