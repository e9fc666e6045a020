/*
 * Shows a daily sign-in screen with a horizontal strip of seven day cells starting today, a
 * sign-in button and a count of consecutive days. initViews builds the cells, hands them to the
 * adapter, then sends two requests with the cached token: one asks whether today is signed, the
 * other asks for the streak length. The status reply marks the first cell and sets the button's
 * look and clickability. Tapping the button sends a sign request, and the close icon finishes the
 * activity.
 */
package com.example.ldb.social;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.social.adapter.UserSignAdapter;
import com.example.ldb.social.bean.SignBean;
import com.example.ldb.utils.DateUtils;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.view.StatusBarHeightView;
import com.liss.baselibrary.base.RxBaseActivity;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DailySIgnActivity extends RxBaseActivity {
    private static final String TAG = "DailySIgnActivity";

    @BindView(R.id.sbhv_home_my)
    StatusBarHeightView sbhvHomeMy;
    @BindView(R.id.tv_post_topic_cancel)
    ImageView tvPostTopicCancel;
    @BindView(R.id.rtv_post_topic_post)
    TextView rtvPostTopicPost;
    @BindView(R.id.rv_user_sign)
    RecyclerView rvUserSign;
    @BindView(R.id.tv_text_total_score)
    TextView tvTextTotalScore;
    @BindView(R.id.tv_total_score_sign)
    TextView tvTotalScoreSign;
    @BindView(R.id.rl_get_score_item)
    RelativeLayout rlGetScoreItem;
    @BindView(R.id.rtv_go_sign)
    RTextView rtvGoSign;
    @BindView(R.id.rl_get_score_item1)
    RelativeLayout rlGetScoreItem1;
    @BindView(R.id.rtv_go_sign1)
    RTextView rtvGoSign1;
    @BindView(R.id.rl_get_score_item2)
    RelativeLayout rlGetScoreItem2;
    @BindView(R.id.rtv_go_sign2)
    RTextView rtvGoSign2;
    @BindView(R.id.rtv_sign_up)
    RTextView rtvSignUp;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    private UserSignAdapter userSignAdapter;
    private List<SignBean> signBeans = new ArrayList<>();
    private boolean issign;
    List<String> list = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The cells must exist before the status reply arrives, because that reply edits the cell
        // at index 0.
        initData();
        getAdapter().setNewData(signBeans);
        getSignStutas();
        getsignIN();
    }

    private void initData() {
        Log.e(TAG, "sampleuser::" + DateUtils.getStringDate());
        //从当前日期起生成七天的签到项
        for (int i = 0; i < 7; i++) {
            // Offset i runs from 0 to 6, so index 0 is today. The first ten characters of the date
            // string are passed with the offset, and the result must split on dashes into at least
            // three parts; the second and third parts, joined with a slash, become the cell label.
            SignBean signBean = new SignBean();
            String[] nextDay = DateUtils.getNextDay(DateUtils.getStringDate()
                            .substring(0, 10),
                    "" + i).split("-");
            signBean.setDatestring(nextDay[1] + "/" + nextDay[2]);
            signBean.setIssign(false);
            signBeans.add(signBean);
        }
        Log.e(TAG, "sampleuser::list" + MyUtils.listToString(signBeans));
    }

    private UserSignAdapter getAdapter() {
        // The adapter is built on the first call only, and later calls return the same adapter
        // bound to rvUserSign.
        if (userSignAdapter == null) {
            // A horizontal, non-reversed layout places the seven cells in one row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rvUserSign.setLayoutManager(linearLayoutManager);
            rvUserSign.setHasFixedSize(true);
            rvUserSign.setNestedScrollingEnabled(false);
            userSignAdapter = new UserSignAdapter(null);
            userSignAdapter.bindToRecyclerView(rvUserSign);
        }

        return userSignAdapter;
    }


    private void getSignStutas() {
        // compose(bindToLifecycle()) ties the request to the activity's lifecycle. subscribeOn and
        // observeOn run the network call off the main thread and the view updates on it.
        RetrofitHelper.getService().getSignStutas(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // True means today is signed. Cell 0, which is today, is marked and only that
                    // cell is redrawn. The button gets the signed color and is made unclickable,
                    // so it cannot send a second sign request.
                    if (bean.isData()) {
                        issign = true;
                        getAdapter().getData().get(0).setIssign(true);
                        getAdapter().notifyItemChanged(0);
                        rtvSignUp.setBackgroundColorNormal(getColor(R.color.signed_back_color));
                        rtvSignUp.setClickable(false);
                        rtvSignUp.setTextColor(getColor(R.color.white));
                        rtvSignUp.setText("已签到");

                    } else {
                        // Otherwise the button is made clickable again, with the unsigned color
                        // and label.
                        rtvSignUp.setClickable(true);
                        rtvSignUp.setBackgroundColorNormal(getColor(R.color.unsign_back_color));
                        rtvSignUp.setText("签到");
                        issign = false;

                    }

                }, e -> e.printStackTrace());
    }


    @OnClick({R.id.tv_post_topic_cancel, R.id.rtv_sign_up})
    public void onViewClicked(View view) {
        // DailySIgnActivity_ViewBinding wires both of these ids, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_post_topic_cancel:
                finish();
                break;
            case R.id.rtv_sign_up:

                addSign();
                break;
            default:
        }
    }

    private void getsignIN() {
        // The reply's data is the streak length in days, and it is placed inside the label text.
        RetrofitHelper.getService().getSignin(ACacheUtils.getInstance().getToken()
        ).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    tvSignDay.setText("连续签到了" + bean.getData() + "天");
                }, Throwable::printStackTrace);
    }

    // 添加用户签到
    private void addSign() {
        // Success only shows a toast, and errors are just printed, as with the other two requests.
        RetrofitHelper.getService().addSign(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ToastUtils.showLong("签到成功");
                }, e -> e.printStackTrace());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.daily_sign_activity;
    }
}
