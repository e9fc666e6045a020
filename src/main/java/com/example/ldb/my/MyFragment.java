/*
 * Shows the profile tab: it loads the user's avatar, real name and score total from two network
 * calls and routes taps on the menu rows to other screens. lazyLoad fetches both the first time it
 * runs, pull-to-refresh re-runs initData and getTotalScore, and a REFRESH_User_AVATAR event
 * re-runs only getUserInfo. Each request runs on the io scheduler and delivers its result on the
 * main thread, where it writes straight into the bound views. The last score received is kept in a
 * field and passed on to the score screen. The role type read from ACacheUtils decides both
 * whether the class row is shown and which task screen opens.
 */
package com.example.ldb.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.comment.MyCommentActivity;
import com.example.ldb.my.like.MylikeActivity;
import com.example.ldb.my.mycircle.MycircleActivity;
import com.example.ldb.my.myclass.MyclassActivity;
import com.example.ldb.my.myexam.MyExamScoreActivity;
import com.example.ldb.my.mytask.MyTaskActivity;
import com.example.ldb.my.selfInfo.SeleInfoActivity;
import com.example.ldb.my.setting.SettingActivity;
import com.example.ldb.my.teachertask.TeacherTaskPublishActivity;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.view.StatusBarHeightView;
import com.google.gson.Gson;
import com.liss.baselibrary.base.RxLazyFragment;
import com.liss.baselibrary.utils.EventMessage;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.sbhv_home_my)
    StatusBarHeightView sbhvHomeMy;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_my_score_total)
    TextView tvMyScoreTotal;
    @BindView(R.id.rv_selef_info_touxaing)
    RelativeLayout rvSelefInfoTouxaing;
    @BindView(R.id.iV_self_info)
    ImageView iVSelfInfo;
    @BindView(R.id.tv_selfid)
    TextView tvSelfid;
    @BindView(R.id.rv_selef_info_detail)
    RelativeLayout rvSelefInfoDetail;
    @BindView(R.id.iV_self_class)
    ImageView iVSelfClass;
    @BindView(R.id.tv_classid)
    TextView tvClassid;
    @BindView(R.id.rv_my_class)
    RelativeLayout rvMyClass;
    @BindView(R.id.iV_self_coment_history)
    ImageView iVSelfComentHistory;
    @BindView(R.id.tv_comment_history)
    TextView tvCommentHistory;
    @BindView(R.id.rl_comment_history)
    RelativeLayout rlCommentHistory;
    @BindView(R.id.iv_task)
    ImageView ivTask;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.rl_my_task)
    RelativeLayout rlMyTask;
    @BindView(R.id.iV_self_shoucang)
    ImageView iVSelfShoucang;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.rl_my_shoucang)
    RelativeLayout rlMyShoucang;
    @BindView(R.id.iv_test)
    ImageView ivTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.rl_my_test)
    RelativeLayout rlMyTest;
    @BindView(R.id.iv_social)
    ImageView ivSocial;
    @BindView(R.id.tv_social)
    TextView tvSocial;
    @BindView(R.id.rl_my_circle)
    RelativeLayout rlMyCircle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rv_my_setting)
    RelativeLayout rvMySetting;
    @BindView(R.id.tv_my_username)
    TextView tvMyUsername;
    @BindView(R.id.srl_my_one)
    SwipeRefreshLayout srlMyOne;
    private static final String TAG = "MyFragment";
    /**
     * Last score from getTotalScore as text; stays "0" until a request succeeds and keeps the old
     * value if a later one fails. Sent as the "totalscore" extra.
     */
    private String score = "0";
    /**
     * Makes lazyLoad fetch only once; later reloads come from onRefresh or the avatar event.
     */
    private boolean isFirstLoad = true;

    // lazyFragment 加载数据点这里
    @Override
    protected void lazyLoad() {
        if (isFirstLoad) {
            initData();
            getTotalScore();
            // Cleared after both requests are started, not after they finish, so a failed first
            // load is not retried by lazyLoad.
            isFirstLoad = false;
        }
    }

    @Override
    public void finishCreateView(Bundle state) {
        srlMyOne.setOnRefreshListener(this);
        // Scales the spinner as it appears and sets its start and resting positions to 50 and 150
        // pixels from the top.
        srlMyOne.setProgressViewOffset(true, 50, 150);
    }

    private void getTotalScore() {
        // Order matters: subscribeOn(io) runs the call off the main thread and
        // observeOn(mainThread) brings the result back so setText may touch views. Errors are only
        // printed, leaving the old text and score.
        RetrofitHelper.getService()
                .getTotalScore(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(totalScoreBean -> {
                    tvMyScoreTotal.setText("我的积分 " + totalScoreBean.getData().getScore());
                    // Concatenating with "" stores the score as text whatever its type, e.g. 120
                    // becomes "120", for the Intent extra in onViewClicked.
                    score = totalScoreBean.getData().getScore() + "";
                }, e -> {
                    e.printStackTrace();
                });
    }

    private void initData() {
        // Only the exact role string "TEA_NOW" shows the class row; any other value hides it with
        // GONE, so it takes no space.
        if (ACacheUtils.getInstance().getRoleType().equals("TEA_NOW")) {
            rvMyClass.setVisibility(View.VISIBLE);
        } else {
            rvMyClass.setVisibility(View.GONE);
        }
        // User info is fetched after the visibility change on every call, so a refresh updates
        // both.
        getUserInfo();
    }

    private void getUserInfo() {
        RetrofitHelper.getService()
                .getUserInfo(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beam -> {
                    Log.e(TAG, "testuser::" + new Gson().toJson(beam.getData()));
                    // The avatar value from getAvatar() is handed to MyUtils to load into the
                    // image; the real name goes to the username label.
                    MyUtils.setUserPic(getContext(), ivTouxiang, beam.getData().getAvatar());
                    tvMyUsername.setText(beam.getData().getRealName());
                }, e -> {
                    e.printStackTrace();
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_my;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Always true; onEventBus below is where EventMessage actions for this fragment are
        // handled.
        return true;
    }

    @OnClick({R.id.tv_my_score_total, R.id.rv_selef_info_touxaing, R.id.rv_selef_info_detail, R.id.rv_my_class, R.id.rl_comment_history, R.id.rl_my_task, R.id.rl_my_shoucang, R.id.rl_my_test, R.id.rl_my_circle, R.id.rv_my_setting})
    public void onViewClicked(View view) {
        // When isFastClick() returns false the tap is ignored before any screen opens.
        if (!MyUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The score label and the avatar row fall through to the same case: both open
            // MyScoreActivity with the cached score.
            case R.id.tv_my_score_total:
            case R.id.rv_selef_info_touxaing://积分
                Intent intentss = new Intent(getActivity(), MyScoreActivity.class);
                intentss.putExtra("totalscore", score);
                startActivity(intentss);
                break;
            case R.id.rv_selef_info_detail://个人中心
                startActivity(new Intent(getActivity(), SeleInfoActivity.class));
                break;
            case R.id.rv_my_class://我的班级
                startActivity(new Intent(getActivity(), MyclassActivity.class));
                break;
            case R.id.rl_comment_history://评论历史
                startActivity(new Intent(getActivity(), MyCommentActivity.class));
                break;
            case R.id.rl_my_task://任务中心
                // Same role check as initData: "TEA_NOW" opens the task publishing screen, every
                // other role opens the task list.
                if (ACacheUtils.getInstance().getRoleType().equals("TEA_NOW")) {
                    startActivity(new Intent(getActivity(), TeacherTaskPublishActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MyTaskActivity.class));
                }

                break;
            case R.id.rl_my_shoucang://我点赞的
                startActivity(new Intent(getActivity(), MylikeActivity.class));
                break;
            case R.id.rl_my_test://考试成绩
                startActivity(new Intent(getActivity(), MyExamScoreActivity.class));
                break;
            case R.id.rl_my_circle://我的圈子
                startActivity(new Intent(getActivity(), MycircleActivity.class));
                break;
            case R.id.rv_my_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        String action = eventMessage.getAction();
        // Only "REFRESH_User_AVATAR" is acted on; it reloads avatar and name but not the score,
        // and any other action is ignored.
        switch (action) {
            case "REFRESH_User_AVATAR":
                getUserInfo();
                break;
        }
    }

    @Override
    public void onRefresh() {
        initData();
        getTotalScore();
        // The spinner is hidden right after the requests are started, without waiting for their
        // results.
        srlMyOne.setRefreshing(false);
    }
}
