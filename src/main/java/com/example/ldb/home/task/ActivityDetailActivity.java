/*
 * Shows one activity's details and lets the user sign up for it, keyed by the "Id" string in the
 * starting intent. On setup it fires two independent requests. One fills the cover, title, counts,
 * place, time span and introduction; the other sets the sign-up button to "报名" or "已报名". Tapping
 * the button while it reads "报名" sends the sign-up request, and a successful reply turns it into
 * "已报名". Each request carries the cached token and is bound to the activity lifecycle, with work
 * on an IO thread and results on the main thread.
 */
package com.example.ldb.home.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.view.StatusBarHeightView;
import com.liss.baselibrary.base.RxBaseActivity;
import com.ruffian.library.RTextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityDetailActivity extends RxBaseActivity {

    @BindView(R.id.sbhv_social)
    StatusBarHeightView sbhvSocial;
    /**
     * Activity id from the intent; it stays null if the extra is missing.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_activty_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Both requests below read this id, so it must be set first. They run concurrently, and
        // their replies may arrive in either order.
        id = getIntent().getStringExtra("Id");
        getActivityDetailContent();
        CheckActivityState();
    }

    @BindView(R.id.iv_activity_cover_detail)
    ImageView ivActivityCoverDetail;
    @BindView(R.id.tv_activity_title_detail)
    TextView tvActivityTitleDetail;
    @BindView(R.id.tv_see_number)
    TextView tvSeeNumber;
    @BindView(R.id.rl_see_data)
    RelativeLayout rlSeeData;
    @BindView(R.id.rtv_activity_time)
    RTextView rtvActivityTime;
    @BindView(R.id.rtv_activity_location)
    RTextView rtvActivityLocation;
    @BindView(R.id.rv_zong_layout)
    RelativeLayout rvZongLayout;
    @BindView(R.id.rl_show_activity_detail)
    RelativeLayout rlShowActivityDetail;
    @BindView(R.id.tv_activity_detail_tile)
    TextView tvActivityDetailTile;
    @BindView(R.id.tv_activity_content_detail_must)
    TextView tvActivityContentDetailMust;

    public void getActivityDetailContent() {
        RetrofitHelper.getService().getActivityDetail(ACacheUtils.getInstance().getToken(), id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The detail block becomes visible only once data has arrived; on error it
                    // keeps its layout visibility and a toast says the load failed.
                    rlShowActivityDetail.setVisibility(View.VISIBLE);
                    MyUtils.loadImage(this, bean.getData().getCover(), ivActivityCoverDetail);
                    tvActivityTitleDetail.setText(bean.getData().getTitle());
                    tvSeeNumber.setText("浏览量：" + bean.getData().getVisitorsNum());
                    tvSeeSignInData.setText("报名数：" + bean.getData().getSignUpNum());
                    rtvActivityLocation.setText(bean.getData().getActivityAddress());
                    // The start time keeps its first ten characters and the end time its
                    // characters 5 to 9, with dashes turned to dots. For start "AAAA-BB-CC…" and
                    // end "DDDD-EE-FF…" the text is "AAAA.BB.CC-EE.FF". A string shorter than ten
                    // characters throws, and that exception reaches the error handler after the
                    // fields above are already set.
                    rtvActivityTime.setText(bean.getData().getStartTime().substring(0, 10).replace("-", ".") + "-" + bean.getData().getEndTime().substring(5, 10).replace("-", "."));
                    tvActivityContentDetailMust.setText(bean.getData().getIntroduction());
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort("加载失败，请重试");
                });
    }

    @BindView(R.id.tv_sign_in_activity)
    TextView tvSignInActivity;


    @OnClick({R.id.tv_sign_in_activity, R.id.ll_image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_in_activity:
                // The button's text is the only sign-up state: CheckActivityState sets "报名" when
                // open, and SignUpActivity changes it to "已报名" on success. The button takes no
                // taps while a sign-up is on its way.
                if (tvSignInActivity.getText().toString().trim().equals("报名")) {
                    tvSignInActivity.setEnabled(false);
                    SignUpActivity();
                } else {
                    // Any text other than "报名" lands here, including "已报名" and whatever the layout
                    // shows before the state check replies.
                    ToastUtils.showLong("当前不能报名");
                }
                break;
            case R.id.ll_image_back:
                finish();
                break;
        }
    }

    /**
     * Asks the server whether the user can still sign up. True sets the button to "报名"; false
     * marks it "已报名" with a grey background. A failed check is only printed, so the button keeps
     * the text the layout gives it.
     */
    public void CheckActivityState() {
        RetrofitHelper.getService().CheckActivityState(ACacheUtils.getInstance().getToken(), id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isData()) {
                        tvSignInActivity.setText("报名");
                    } else {
                        tvSignInActivity.setText("已报名");
                        tvSignInActivity.setBackgroundColor(getResources().getColor(R.color.black_mid_9));
                        ToastUtils.showLong("当前不能报名");
                    }
                }, throwable -> throwable.printStackTrace());
    }

    @BindView(R.id.tv_see_sign_in_data)
    TextView tvSeeSignInData;

    /**
     * Sends the sign-up and re-enables the button on every reply or failure, undoing the disable
     * in onViewClicked. A reply whose data is false changes nothing else, so the text stays "报名"
     * and the user can tap again.
     */
    private void SignUpActivity() {
        RetrofitHelper.getService().SignUpActivity(ACacheUtils.getInstance().getToken(), id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    tvSignInActivity.setEnabled(true);
                    if (bean.isData()) {
                        tvSignInActivity.setText("已报名");
                        tvSignInActivity.setBackgroundColor(getResources().getColor(R.color.black_mid_9));
                        ToastUtils.showLong("报名成功");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    tvSignInActivity.setEnabled(true);
                    ToastUtils.showShort("报名失败，请重试");
                });
    }
}
