/*
 * Signs the user in and routes them by role. onResume prefills the phone and password fields from
 * ACacheUtils; the login click checks both fields, encrypts the trimmed password and calls login,
 * which on success caches the credentials and user info and then calls judgeRole. judgeRole stores
 * the role string; the STU_NOW role goes through getImproveStutas, which chooses between the main
 * screen and the information-completion screen, and every other role goes straight to the main
 * screen. The later requests read the token from ACacheUtils after setUserInfo has stored the
 * login result.
 */
package com.example.ldb.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.bean.NoDataRsBean;
import com.example.ldb.login.bean.UserBean;
import com.example.ldb.utils.webview.HomeWebActivity;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.widget.AesUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends RxBaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_pass)
    EditText etLoginPass;

    @Override
    protected void onResume() {
        super.onResume();
        // A field is filled only when its cached value is non-empty, so the inputs stay empty
        // until a login has succeeded.
        if(!ACacheUtils.getInstance().getPosName().equals( "" )){
            etLoginPhone.setText( ACacheUtils.getInstance().getPosName() );
        }
        if(!ACacheUtils.getInstance().getPossWord().equals( "" )){
            etLoginPass.setText( ACacheUtils.getInstance().getPossWord() );
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.login_forget_password, R.id.login_register, R.id.rtv_login,R.id.tv_show_privacy,R.id.tv_show_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget_password:
                startActivity( new Intent(this, ForgetPasswordActivity.class) );
                break;
            case R.id.login_register:
                startActivity( new Intent(this, RegisterActivity.class) );
                break;
            case R.id.rtv_login:
                Log.e( TAG, "devlog::点击事件是否有效" );
                // The phone is checked untrimmed, so whitespace alone passes this check.
                if (TextUtils.isEmpty(etLoginPhone.getText().toString())) {
                    ToastUtils.showShort("手机号不能为空");
                } else if (TextUtils.isEmpty(etLoginPass.getText().toString())) {
                    ToastUtils.showShort("密码不能为空");
                } else {
                    // Only the encrypted form of the password is sent to the server.
                    String encryptResultStr = AesUtil.encrypt(etLoginPass.getText().toString().trim(), "YOUR_AES_KEY_16B");
                    Log.e("---123----", "password encrypted");
                    login(LoginActivity.this, etLoginPhone.getText().toString(), encryptResultStr);
                }
                break;
            case R.id.tv_show_privacy:
                startActivity( new Intent(this, HomeWebActivity.class).putExtra( "type",2 ) );
                break;
            case R.id.tv_show_user:
                startActivity( new Intent(this, HomeWebActivity.class).putExtra( "type",3 ) );
                break;
        }
    }
    /**
     * The activity is passed in only to bind the request to its lifecycle.
     */
    public void login(LoginActivity activity,String userName, String password) {
        RetrofitHelper.getService().getLogin("password", userName, password, "server")
                .compose(activity.<UserBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // An error with a null message shows no toast.
                        if (e.getMessage() != null) {
                            ToastUtils.showLong("账号或密码错误");
                        }
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        Log.e("devlog","token received");
                        // The fields are read when the response arrives, so the untrimmed password
                        // text is cached, not the encrypted value that was sent.
                        ACacheUtils.getInstance().setPosName(etLoginPhone.getText().toString());
                        ACacheUtils.getInstance().setPossWord(etLoginPass.getText().toString());
                        ACacheUtils.getInstance().setUserInfo(bean);
                        judgeRole();

                    }
                });
    }
    //根据角色进行不同的跳转
    private void judgeRole() {
        RetrofitHelper.getService().judgeRole(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(s -> {
                    // Every branch stores the role string; they differ only in where the user goes
                    // next.
                    switch (s.getData()) {
                        // The TEA_NOW role skips the information check and goes straight to the
                        // main screen.
                        case "TEA_NOW":

                            ACacheUtils.getInstance().setRoleType(s.getData());
                            finish();
                            startActivity( new Intent(this, MainActivity.class) );
                            break;
                        case "STU_NOW":
                            ACacheUtils.getInstance().setRoleType(s.getData());
                            getImproveStutas();
                            break;
                        // Any other role value is treated like TEA_NOW.
                        default:
                            finish();
                                ACacheUtils.getInstance().setRoleType(s.getData());
                                startActivity( new Intent(this, MainActivity.class) );

                            break;
                    }
                    Log.e( TAG, "devlog::lllll" );
                }, Throwable::printStackTrace );
    }

    /**
     * 判断学生信息是否上传
     */
    private void getImproveStutas() {
        // A true result opens the main screen; a false one opens ImproveImformationActivity so the
        // student can pick a school, department and class. Either way this screen finishes, and on
        // an error it stays open with only a printed stack trace.
        RetrofitHelper.getService().getImproveStatus(ACacheUtils.getInstance().getToken())
                .compose( this.<NoDataRsBean>bindToLifecycle() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( (NoDataRsBean s) -> {
                    if(s.isData()){
                        finish();
                        startActivity( new Intent(this, MainActivity.class) );
                    }else{
                        finish();
                        startActivity( new Intent(this, ImproveImformationActivity.class) );
                    }

                }, Throwable::printStackTrace );
    }
}
