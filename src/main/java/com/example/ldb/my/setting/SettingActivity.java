/*
 * Settings screen that routes taps on four bound views: the back arrow closes the page, two rows
 * open the change-password and feedback screens, and the exit row asks for confirmation before
 * logging out. Logout sends the cached token to the server through RetrofitHelper. Only a true
 * result clears the cached session keys and closes every activity behind a newly launched login
 * screen. Views are injected through SettingActivity_ViewBinding, so every @BindView id must exist
 * in the layout returned by getLayoutId.
 */
package com.example.ldb.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.login.LoginActivity;
import com.example.ldb.utils.xpupop.LoginPop;
import com.liss.baselibrary.base.RxBaseActivity;
import com.lxj.xpopup.XPopup;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description
 * 设置页面
 */
public class SettingActivity extends RxBaseActivity {

    @BindView(R.id.iv_my_like_arrow)
    ImageView ivMyLikeArrow;
    @BindView(R.id.title_bar_my_test)
    RelativeLayout titleBarMyTest;
    @BindView(R.id.tv_change_passwprd)
    TextView tvChangePasswprd;
    @BindView(R.id.rv_self_change_password)
    RelativeLayout rvSelfChangePassword;
    @BindView(R.id.tv_tuisongshezhi)
    TextView tvTuisongshezhi;
    @BindView(R.id.tv_self_name_show)
    TextView tvSelfNameShow;
    @BindView(R.id.rv_tuisongshezhi)
    RelativeLayout rvTuisongshezhi;
    @BindView(R.id.tv_advice_reback)
    TextView tvAdviceReback;
    @BindView(R.id.rv_advice_reback)
    RelativeLayout rvAdviceReback;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.rv_about_us)
    RelativeLayout rvAboutUs;
    @BindView(R.id.tv_update_reback)
    TextView tvUpdateReback;
    @BindView(R.id.rv_update_reback)
    RelativeLayout rvUpdateReback;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.rv_invite_code)
    RelativeLayout rvInviteCode;
    @BindView(R.id.tv_exit_app)
    TextView tvExitApp;
    @BindView(R.id.rv_exit_app)
    RelativeLayout rvExitApp;

    /**
     * Nothing is initialised here: the page reads no intent extras and loads no data until a row
     * is tapped.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    /**
     * Reached through the debounced listeners that the binding class attaches to exactly these
     * four ids; any other id falls to default and is ignored.
     */
    @OnClick({R.id.iv_my_like_arrow, R.id.rv_self_change_password, R.id.rv_advice_reback, R.id.rv_exit_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_like_arrow:
                finish();
                break;
            case R.id.rv_self_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.rv_advice_reback:
                startActivity(new Intent(this, AdviceRebackActivity.class));
                break;
            // logout runs only from the popup's item callback, so nothing is sent to the server
            // unless the user confirms the prompt.
            case R.id.rv_exit_app:
                // 确认取消对话框
                new XPopup.Builder(this)
                        .asCustom(new LoginPop(SettingActivity.this, "是否退出当前登录", new LoginPop.OnItemClickListener() {
                            @Override
                            public void onItemClick() {
                                logout();
                            }
                        }))
                        .show();
                break;
            default:
                break;

        }
    }

    /**
     * Layout that supplies every id bound above; binding throws if one of them is missing or is of
     * another view type.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_setting_activity;
    }

    /**
     * 退出登录操作
     */

    private void logout() {
        // The subscription is tied to the activity lifecycle, so a response arriving after the
        // page is destroyed is dropped. On a network error or a false result, the stored token
        // stays and the user remains on this page; an error shows a toast.
        RetrofitHelper.getService().logout(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userLoginReBean -> {
                    //成功
                    if (userLoginReBean.isData() == true) {
                        // startActivity only queues the launch, so the login screen is not yet
                        // running when finishAllActivities closes the existing stack. The token
                        // (getToken reads "userInfo") and role are cleared in between.
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        ACacheUtils.getInstance().clear("userInfo");
                        ACacheUtils.getInstance().clear("access_token");
                        ACacheUtils.getInstance().clear("RoleType");
                        ActivityUtils.finishAllActivities();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort("退出登录失败，请重试");
                });


    }

}
