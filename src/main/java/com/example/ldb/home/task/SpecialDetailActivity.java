/*
 * Shows one activity's detail page for the id passed in the launching intent under "Id", and lets
 * the user sign up for it. initViews stores that id and then starts two separate server calls with
 * the cached token. One call fills the cover, title, counts, place, description and the time
 * label; the time label joins the first ten characters of the start time, a dash, and characters
 * five to nine of the end time. The other call decides whether the sign-up label reads "报名" or
 * "已报名". A tap on that label posts a sign-up only when its text is "报名", and a successful answer
 * switches it to "已报名". Every request is bound to the activity lifecycle, runs on the io scheduler
 * and delivers its result on the main thread.
 */
package com.example.ldb.home.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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

public class SpecialDetailActivity extends RxBaseActivity {

    @BindView(R.id.sbhv_social_spec)
    StatusBarHeightView sbhvSocialSpec;
    @BindView(R.id.ll_image_back_spec)
    LinearLayout llImageBackSpec;

    @BindView(R.id.iv_activity_cover_detail_spec)
    ImageView ivActivityCoverDetailSpec;
    @BindView(R.id.tv_activity_title_detail_spec)
    TextView tvActivityTitleDetailSpec;
    @BindView(R.id.tv_see_number_spec)
    TextView tvSeeNumberSpec;
    @BindView(R.id.tv_see_sign_in_data_spec)
    TextView tvSeeSignInDataSpec;
    @BindView(R.id.rl_see_data)
    RelativeLayout rlSeeData;
    @BindView(R.id.rtv_activity_time)
    RTextView rtvActivityTime;
    @BindView(R.id.rtv_activity_location_spec)
    RTextView rtvActivityLocationSpec;
    @BindView(R.id.rv_zong_layout_spec)
    RelativeLayout rvZongLayoutSpec;
    @BindView(R.id.tv_activity_detail_tile_spec)
    TextView tvActivityDetailTileSpec;
    @BindView(R.id.tv_activity_content_detail_must_spec)
    TextView tvActivityContentDetailMustSpec;
    @BindView(R.id.tv_sign_in_activity_spec)
    TextView tvSignInActivitySpec;
    @BindView(R.id.rl_show_special_activity_detail)
    RelativeLayout rlShowSpecialActivityDetail;

    /**
     * Read once in initViews and sent with every request; it is null when the intent has no "Id"
     * extra, and it is then passed on as null.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.special_activtity_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must come before the two calls below, since both read id when they build their requests.
        id = getIntent().getStringExtra("Id");
        // The two requests are not chained, so their answers may arrive in either order; each one
        // updates only its own views.
        getActivityDetailContent();//获取活动详情
        CheckActivityState();//检查活动报名状态
    }

    /**
     * 获取活动详情
     */
    public void getActivityDetailContent() {
        // The detail panel stays hidden until this succeeds; on error a toast says the load failed.
        RetrofitHelper.getService().getActivityDetail(ACacheUtils.getInstance().getToken(), id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                            //加载数据，显示出来详情界面
                            rlShowSpecialActivityDetail.setVisibility(View.VISIBLE);
                            //封面图加载
                            MyUtils.loadImage(SpecialDetailActivity.this, rsBean.getData().getCover(), ivActivityCoverDetailSpec);
                            //加载活动标题
                            tvActivityTitleDetailSpec.setText(rsBean.getData().getTitle());
                            //浏览量
                            tvSeeNumberSpec.setText("浏览量：" + rsBean.getData().getVisitorsNum());
                            //报名人数
                            tvSeeSignInDataSpec.setText("报名数：" + rsBean.getData().getSignUpNum());
                            //活动报名地点
                            rtvActivityLocationSpec.setText(rsBean.getData().getActivityAddress());
                            //活动时间
                            rtvActivityTime.setText(rsBean.getData().getStartTime().substring(0, 10) + "-" + rsBean.getData().getEndTime().substring(5, 10));
                            //活动描述详情
                            tvActivityContentDetailMustSpec.setText(rsBean.getData().getIntroduction());
                        },
                        error -> {
                            // Nothing in this class calls getActivityDetailContent again, so after
                            // a failure the detail panel stays hidden for as long as this screen
                            // is open.
                            error.printStackTrace();
                            ToastUtils.showShort("加载失败，请重试");
                        });
    }

    /**
     * The back icon and the back row are both wired here, so a tap on either one closes the page.
     */
    @OnClick({R.id.iv_image_back_spec, R.id.ll_image_back_spec, R.id.tv_sign_in_activity_spec})
    public void onViewClicked(View view) {
        // Only the three ids listed below are handled; any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_image_back_spec:
                finish();
                break;
            case R.id.ll_image_back_spec:
                finish();
                break;
            case R.id.tv_sign_in_activity_spec:
                // Sign-up only goes ahead when the label is exactly "报名", which CheckActivityState
                // sets only when the server allows it. Until that answer arrives, the label from
                // the layout decides. The button takes no taps while a sign-up is on its way.
                if (tvSignInActivitySpec.getText().toString().trim().equals("报名")) {
                    // Both the success and the error callback of SignUpActivity re-enable the
                    // label, so it becomes tappable again whatever the server answers.
                    tvSignInActivitySpec.setEnabled(false);
                    SignUpActivity();//报名接口
                } else {
                    // This branch handles "已报名" and any other label text, and it makes no request.
                    ToastUtils.showLong("当前不能报名");
                }
                break;
        }
    }


    /**
     * 检查活动的状态
     */
    public void CheckActivityState() {
        // Runs alongside the detail load. An error is only logged and leaves the label with its
        // layout text, which then alone decides whether a tap may sign up.
        RetrofitHelper.getService().CheckActivityState(ACacheUtils.getInstance().getToken(), id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                            // A true data flag means the user may still sign up. A false flag is
                            // shown as already signed up, with the black_mid_9 background.
                            if (rsBean.isData()) {
                                //可以报名
                                tvSignInActivitySpec.setText("报名");
                            } else {
                                tvSignInActivitySpec.setText("已报名");
                                tvSignInActivitySpec.setBackgroundColor(getResources().getColor(R.color.black_mid_9));
                            }
                        },
                        error -> error.printStackTrace());
    }

    /**
     * 报名活动
     */
    private void SignUpActivity() {
        // Sends the stored id with the cached token; the label changes to "已报名" only when the
        // answer carries a true data flag.
        RetrofitHelper.getService().SignUpActivity(ACacheUtils.getInstance().getToken(), id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                            // Re-enabled before the answer is read, so a false flag leaves the
                            // label at "报名", keeps the button tappable and shows no message.
                            tvSignInActivitySpec.setEnabled(true);
                            if (rsBean.isData()) {
                                //报名成功
                                ToastUtils.showLong("报名成功");
                                tvSignInActivitySpec.setText("已报名");
                                tvSignInActivitySpec.setBackgroundColor(getResources().getColor(R.color.black_mid_9));
                            }
                        },
                        error -> {
                            // After an error the label still reads "报名", so the user can tap again
                            // to retry.
                            error.printStackTrace();
                            tvSignInActivitySpec.setEnabled(true);
                            ToastUtils.showShort("报名失败，请重试");
                        });
    }


}
