/*
 * Shows the user's search history as tags in a flow layout, and starts a search from the text
 * field. initViews loads the history. The event action REFRESH_SEARCH_HISTORY_LIST reloads it, and
 * isRegisterEvent returns true for this activity. Tapping clear asks the server to clear the
 * history, while tapping go passes the trimmed query to SearchShowActivity. A failed load shows
 * the empty state; for HTTP errors it also reads code and msg from the error body, and code "401"
 * opens the login prompt.
 */
package com.example.ldb.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.ldb.view.FlowLayout;
import com.example.ldb.view.adapter.FlowAdapter;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity extends RxBaseActivity {


    private static final String TAG = "SearchActivity";
    @BindView(R.id.iv_my_search_arroe)
    ImageView ivMySearchArroe;
    @BindView(R.id.ll_home_all_search)
    LinearLayout llHomeAllSearch;
    @BindView(R.id.rl_title_bar_my_search)
    RelativeLayout rlTitleBarMySearch;

    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.rl_show_search_history)
    RelativeLayout rlShowSearchHistory;
    @BindView(R.id.fl_search)
    FlowLayout flSearch;
    @BindView(R.id.tv_search_go)
    TextView tvSearchGo;
    @BindView(R.id.et_get_select)
    EditText etGetSelect;
    @BindView(R.id.rv_nodata_search)
    RelativeLayout rvNodataSearch;
    FlowAdapter flowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to this activity's views, once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        getSearchHistory();
    }

    private void getSearchHistory() {
        RetrofitHelper.getService().getSearchHistory(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Any empty history shows the no-data panel and hides the history header and
                    // tags; a non-empty history does the reverse.
                    if (bean.getData().size() == 0 || bean.getData() == null || bean.getData().isEmpty()) {
                        rvNodataSearch.setVisibility(View.VISIBLE);
                        rlShowSearchHistory.setVisibility(View.GONE);
                        flSearch.setVisibility(View.GONE);
                    } else {
                        rlShowSearchHistory.setVisibility(View.VISIBLE);
                        flSearch.setVisibility(View.VISIBLE);
                        rvNodataSearch.setVisibility(View.GONE);
                    }
                    // A new FlowAdapter is built on every load, even for an empty list, so the
                    // tags always match the latest response.
                    flowAdapter = new FlowAdapter(SearchActivity.this, bean.getData());
                    flSearch.setAdapter(flowAdapter);
                }, e -> {
                    // The empty state is shown before the error is inspected, so old tags are
                    // hidden whatever the failure.
                    rvNodataSearch.setVisibility(View.VISIBLE);
                    rlShowSearchHistory.setVisibility(View.GONE);
                    flSearch.setVisibility(View.GONE);
                    e.printStackTrace();
                    if (e instanceof HttpException) {
                        // Only an HttpException carries a server response; when its error body is
                        // null, nothing beyond the empty state is shown.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            JSONObject jsonObject = null;
                            try {
                                // Expects a JSON body with string fields "code" and "msg". For
                                // example, {"code":"401","msg":"..."} opens the login prompt and
                                // then toasts msg. A body that is unreadable or lacks either field
                                // only prints its exception.
                                jsonObject = new JSONObject(responseBody.string());
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                Log.e("*************", code);
                                switch (code) {
                                    case "401":
                                        //去登录
                                        MyUtils.showLoginPop(SearchActivity.this, "当前登录已过期,请重新登录");
                                        break;
                                    default:
                                        break;
                                }
                                // Shown for every code, including 401 and codes the switch does
                                // not handle.
                                ToastUtils.showShort(msg);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Layout のリソースファイルＩＤを渡す。
     *
     * @return layout のリソースファイルＩＤ
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_search_activity;
    }

    @OnClick({R.id.iv_my_search_arroe, R.id.tv_clear_history, R.id.tv_search_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_search_arroe:
                finish();
                break;
            case R.id.tv_clear_history:
                cleanHistory();
                break;
            case R.id.tv_search_go:
                //跳转到搜索结果Activity界面
                if (etGetSelect.getText().toString().trim().equals("")) {
                    ToastUtils.showLong("请输入要收索的信息");
                } else {
                    startActivity(new Intent(SearchActivity.this, SearchShowActivity.class)
                            .putExtra("select", etGetSelect.getText().toString().trim()));
                }
                break;
        }
    }

    /**
     * Clears the history on the server. The screen switches to the empty state only when isData()
     * is true; otherwise the old tags stay visible, with a message when the request fails.
     */
    private void cleanHistory() {
        RetrofitHelper.getService().cleanSearchHistory(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isData()) {
                        rlShowSearchHistory.setVisibility(View.GONE);
                        rvNodataSearch.setVisibility(View.VISIBLE);
                        flSearch.setVisibility(View.GONE);
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.showShort("清空失败，请重试");
                });
    }

    @Override
    public void onEventBus(EventMessage msg) {
        // Actions other than the history refresh are ignored.
        switch (msg.getAction()) {
            case "REFRESH_SEARCH_HISTORY_LIST":
                //去刷新数据
                Log.e(TAG, "zhaomu::去刷新数据");
                getSearchHistory();
                break;
            default:
                break;
        }
    }
}
