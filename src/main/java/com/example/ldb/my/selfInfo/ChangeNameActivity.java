/*
 * Lets the user submit a new real name. The profile passed in the launching Intent under "content"
 * supplies every other field of the update request, so only the name differs from what was loaded.
 * A tap on the submit view checks the input and sends the update on an IO thread. A server
 * response of 1 closes the screen and posts REFRESH_User_AVATAR so the profile screen reloads.
 */
package com.example.ldb.my.selfInfo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.bean.UserInfoBeam;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;
import com.ruffian.library.RTextView;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeNameActivity extends RxBaseActivity {
    @BindView(R.id.login_tool_bar)
    CustomToolBar loginToolBar;
    @BindView(R.id.tv_name_no_change)
    TextView tvNameNoChange;
    @BindView(R.id.et_get_change_name)
    EditText etGetChangeName;
    @BindView(R.id.ll_change_name)
    LinearLayout llChangeName;
    @BindView(R.id.rtv_submitname)
    RTextView rtvSubmitname;
    private static final String TAG = "ChangeNameActivity";
    /**
     * Replaced in initViews by the profile sent from the caller. The update request reads all
     * non-name fields from it.
     */
    UserInfoBeam.DataBean dataBean = new UserInfoBeam.DataBean();

    @Override
    public void initViews(Bundle savedInstanceState) {
        dataBean = (UserInfoBeam.DataBean) getIntent().getSerializableExtra("content");
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_name_avtivity;
    }

    @OnClick({R.id.rtv_submitname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_submitname:
                //提交更改
                if (etGetChangeName.getText().toString() == null || etGetChangeName.getText().toString().trim().equals("")) {
                    ToastUtils.showLong("更改姓名不能为空");
                } else {
                    // The trimmed text is what gets sent, so "  Li  " is submitted as "Li".
                    changeUserInfo(etGetChangeName.getText().toString().trim());

                }
                break;

        }
    }

    /**
     * Sends the whole profile with only the name replaced. Dept id, party number and phone are
     * made into strings by concatenating them onto "". The result arrives on the main thread, and
     * bindToLifecycle ties the subscription to this activity.
     */
    private void changeUserInfo(String realName) {
        RetrofitHelper.getService()
                .updateUserInfo(ACacheUtils.getInstance().getToken(),
                        dataBean.getBirthday(),
                        "" + dataBean.getDeptId(),
                        "" + dataBean.getPartyNumber(),
                        "" + dataBean.getPhone(),
                        realName,
                        dataBean.getSex(),
                        dataBean.getUsername())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Log.e(TAG, "devtag::" + bean.getData());
                    if (bean.getData() == 1) {//更改了即刷新界面并且退出界面
                        finish();
                        // The event is posted after finish(). SeleInfoActivity handles it in
                        // onEventBus by calling getUserInfo, which fetches and shows the new name.
                        EventBus.getDefault().post(new EventMessage<>("REFRESH_User_AVATAR"));//通知刷新数据
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.showShort("更改姓名失败，请重试");
                });
    }
}
