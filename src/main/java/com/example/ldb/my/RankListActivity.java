/*
 * Shows a ranking screen with day, week and month tabs, where choosing a tab runs one of three
 * fetches that send the cached token. Each request runs on the io scheduler, and its result is
 * handled on the main thread. Each handler clears the three podium slots and fills them from the
 * first three entries. It then either shows the no-data view (fewer than four entries) or gives
 * the entries from index 3 on to a list adapter built on first use. All three handlers write the
 * same views, so the screen shows whichever response was handled last.
 */
package com.example.ldb.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.Adapter.RankListAdapter;
import com.example.ldb.my.bean.DayScoreListBean;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.view.StatusBarHeightView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liss.baselibrary.base.RxBaseActivity;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 排行榜
 */

public class RankListActivity extends RxBaseActivity {
    /**
     * Tab titles in display order; onTabSelect maps positions 0, 1 and 2 to the day, week and
     * month fetches, so reordering this array means reordering that switch too.
     */
    private String[] mTitles_2 = {"日榜", "周榜", "月榜"};
    private static final String TAG = "RankListActivity";

    /**
     * These view fields are assigned from their ids by RankListActivity_ViewBinding and set back
     * to null by its unbind, so they can only be used between the two.
     */
    @BindView(R.id.sbhv_home_my)
    StatusBarHeightView sbhvHomeMy;
    @BindView(R.id.iv_ranklist_arrow)
    ImageView ivRanklistArrow;
    @BindView(R.id.title_bar_ranklist)
    RelativeLayout titleBarRanklist;
    @BindView(R.id.tl_3)
    SegmentTabLayout tl3;
    @BindView(R.id.iv_second_touxiang)
    ImageView ivSecondTouxiang;
    @BindView(R.id.rtv_second)
    RTextView rtvSecond;
    @BindView(R.id.iv_first_touxiang)
    ImageView ivFirstTouxiang;
    @BindView(R.id.rtv_first)
    RTextView rtvFirst;
    @BindView(R.id.iv_three_touxiang)
    ImageView ivThreeTouxiang;
    @BindView(R.id.rtv_three)
    RTextView rtvThree;
    @BindView(R.id.ll_showOnetwothree)
    LinearLayout llShowOnetwothree;
    @BindView(R.id.rv_score_detail_rank)
    RecyclerView rvScoreDetailrank;
    @BindView(R.id.rtv_second_score)
    TextView rtvSecondScore;
    @BindView(R.id.rtv_first_score)
    TextView rtvFirstScore;
    @BindView(R.id.rtv_three_score)
    TextView rtvThreeScore;
    @BindView(R.id.rv_nodata_search)
    RelativeLayout rvNodataSearch;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The three titles produce the tab positions 0 to 2 that onTabSelect switches on.
        tl3.setTabData(mTitles_2);
        tl3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.e(TAG, "laiyiwen::" + position);
                // A position outside 0 to 2 matches no case and fetches nothing.
                switch (position) {
                    case 0:
                        getDayScoreList();
                        break;
                    case 1:
                        getWeekScoreList();
                        break;
                    case 2:
                        getMonthScoreList();
                        break;
                }
            }

            // Tapping the tab that is already selected only logs; nothing is refetched, so the
            // shown data stays until another tab is chosen.
            @Override
            public void onTabReselect(int position) {
                Log.e(TAG, "laiyiwenreselect::" + position);

            }
        });
        // Loads the day list right away, matching the first title, so the screen is filled without
        // waiting for a tab selection.
        getDayScoreList();
    }

    /**
     * Fetches the day ranking with the cached token. The compose step ties the subscription to the
     * activity's lifecycle. On error the stack trace is printed and the views keep whatever they
     * showed before.
     */
    private void getDayScoreList() {
        RetrofitHelper
                .getService()
                .getDaylistScore(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DayScoreListBean bean) -> {
                    List<DayScoreListBean.DataBean> dataBeanList = new ArrayList<>();
                    // The response list replaces the empty ArrayList, so the size checks and
                    // subList calls below act on bean.getData() itself.
                    dataBeanList = bean.getData();
                    // Clearing first means that, for example, a two-entry day list arriving after
                    // a five-entry month list leaves the third slot empty instead of showing the
                    // month's third place.
                    clearPodium();
                    // Index 0 fills the first slot, 1 the second and 2 the third; the loop also
                    // visits later indices, but no case matches them.
                    if (dataBeanList.size() > 3) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            switch (i) {
                                case 0:
                                    MyUtils.setUserPic(this, ivFirstTouxiang, bean.getData().get(0).getAvatar());
                                    rtvFirst.setText(bean.getData().get(0).getUsername());
                                    rtvFirstScore.setText("" + bean.getData().get(0).getNumerical());
                                    break;
                                case 1:
                                    MyUtils.setUserPic(this, ivSecondTouxiang, bean.getData().get(1).getAvatar());
                                    rtvSecond.setText(bean.getData().get(1).getUsername());
                                    rtvSecondScore.setText("" + bean.getData().get(1).getNumerical());

                                    break;
                                case 2:
                                    MyUtils.setUserPic(this, ivThreeTouxiang, bean.getData().get(2).getAvatar());
                                    rtvThree.setText(bean.getData().get(2).getUsername());
                                    rtvThreeScore.setText("" + bean.getData().get(2).getNumerical());

                                    break;
                            }
                        }

                        List<DayScoreListBean.DataBean> list = dataBeanList.subList(3, dataBeanList.size());
                    } else {
                        // With 3 or fewer entries, only the slots that have an entry are written;
                        // clearPodium emptied the others.
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            switch (i) {
                                case 0:
                                    MyUtils.setUserPic(this, ivFirstTouxiang, bean.getData().get(0).getAvatar());
                                    rtvFirst.setText(bean.getData().get(0).getUsername());
                                    rtvFirstScore.setText("" + bean.getData().get(0).getNumerical());
                                    break;
                                case 1:
                                    MyUtils.setUserPic(this, ivSecondTouxiang, bean.getData().get(1).getAvatar());
                                    rtvSecond.setText(bean.getData().get(1).getUsername());
                                    rtvSecondScore.setText("" + bean.getData().get(1).getNumerical());

                                    break;
                                case 2:
                                    MyUtils.setUserPic(this, ivThreeTouxiang, bean.getData().get(2).getAvatar());
                                    rtvThree.setText(bean.getData().get(2).getUsername());
                                    rtvThreeScore.setText("" + bean.getData().get(2).getNumerical());

                                    break;
                            }
                        }
                    }
                    // Worked example: 5 entries fill the podium from indices 0 to 2 and give the
                    // adapter subList(3, 5), two rows; 3 entries fill the podium and show the
                    // no-data view with the list hidden. The threshold 4 pairs with the > 3 check
                    // above.
                    if (dataBeanList.size() < 4) {
                        rvNodataSearch.setVisibility(View.VISIBLE);
                        rvScoreDetailrank.setVisibility(View.GONE);
                    } else {
                        rvNodataSearch.setVisibility(View.GONE);
                        rvScoreDetailrank.setVisibility(View.VISIBLE);
                        // subList returns a view over the response list, not a copy. The adapter
                        // is created on this first call, which is also when the RecyclerView
                        // receives its layout manager.
                        getRankListAdapter().setNewData(dataBeanList.subList(3, dataBeanList.size()));
                    }
                    Log.e(TAG, "laiyiwen::daiyinribang" + MyUtils.listToString(bean.getData()));

                }, e -> e.printStackTrace());


    }

    /**
     * Same flow as getDayScoreList against the weekly endpoint; the response uses the same bean
     * type, so podium and list handling are identical.
     */
    private void getWeekScoreList() {
        RetrofitHelper
                .getService()
                .getWeeklistScore(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DayScoreListBean bean) -> {
                    List<DayScoreListBean.DataBean> dataBeanList = new ArrayList<>();
                    dataBeanList = bean.getData();
                    clearPodium();
                    if (dataBeanList.size() > 3) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            switch (i) {
                                case 0:
                                    MyUtils.setUserPic(this, ivFirstTouxiang, bean.getData().get(0).getAvatar());
                                    rtvFirst.setText(bean.getData().get(0).getUsername());
                                    rtvFirstScore.setText("" + bean.getData().get(0).getNumerical());
                                    break;
                                case 1:
                                    MyUtils.setUserPic(this, ivSecondTouxiang, bean.getData().get(1).getAvatar());
                                    rtvSecond.setText(bean.getData().get(1).getUsername());
                                    rtvSecondScore.setText("" + bean.getData().get(1).getNumerical());

                                    break;
                                case 2:
                                    MyUtils.setUserPic(this, ivThreeTouxiang, bean.getData().get(2).getAvatar());
                                    rtvThree.setText(bean.getData().get(2).getUsername());
                                    rtvThreeScore.setText("" + bean.getData().get(2).getNumerical());

                                    break;
                            }
                        }

                        List<DayScoreListBean.DataBean> list = dataBeanList.subList(3, dataBeanList.size());
                    } else {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            switch (i) {
                                case 0:
                                    MyUtils.setUserPic(this, ivFirstTouxiang, bean.getData().get(0).getAvatar());
                                    rtvFirst.setText(bean.getData().get(0).getUsername());
                                    rtvFirstScore.setText("" + bean.getData().get(0).getNumerical());
                                    break;
                                case 1:
                                    MyUtils.setUserPic(this, ivSecondTouxiang, bean.getData().get(1).getAvatar());
                                    rtvSecond.setText(bean.getData().get(1).getUsername());
                                    rtvSecondScore.setText("" + bean.getData().get(1).getNumerical());

                                    break;
                                case 2:
                                    MyUtils.setUserPic(this, ivThreeTouxiang, bean.getData().get(2).getAvatar());
                                    rtvThree.setText(bean.getData().get(2).getUsername());
                                    rtvThreeScore.setText("" + bean.getData().get(2).getNumerical());

                                    break;
                            }
                        }
                    }
                    // With fewer than four entries, the podium already holds every entry, so only
                    // the no-data view is shown.
                    if (dataBeanList.size() < 4) {
                        rvNodataSearch.setVisibility(View.VISIBLE);
                        rvScoreDetailrank.setVisibility(View.GONE);
                    } else {
                        rvNodataSearch.setVisibility(View.GONE);
                        rvScoreDetailrank.setVisibility(View.VISIBLE);

                        getRankListAdapter().setNewData(dataBeanList.subList(3, dataBeanList.size()));
                    }

                    Log.e(TAG, "laiyiwen::daiyinzhoubangbang" + MyUtils.listToString(bean.getData()));

                }, e -> e.printStackTrace());


    }

    /**
     * Same flow against the monthly endpoint, with an early return when the response is null.
     */
    private void getMonthScoreList() {
        RetrofitHelper
                .getService()
                .getMonthlistScore(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DayScoreListBean bean) -> {
                    List<DayScoreListBean.DataBean> dataBeanList = new ArrayList<>();
                    // The return happens before clearPodium, so a null response leaves the
                    // previous tab's podium and list on screen.
                    if (bean == null) return;
                    dataBeanList = bean.getData();
                    clearPodium();
                    if (dataBeanList.size() > 3) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            switch (i) {
                                case 0:
                                    MyUtils.setUserPic(this, ivFirstTouxiang, bean.getData().get(0).getAvatar());
                                    rtvFirst.setText(bean.getData().get(0).getUsername());
                                    rtvFirstScore.setText("" + bean.getData().get(0).getNumerical());
                                    break;
                                case 1:
                                    MyUtils.setUserPic(this, ivSecondTouxiang, bean.getData().get(1).getAvatar());
                                    rtvSecond.setText(bean.getData().get(1).getUsername());
                                    rtvSecondScore.setText("" + bean.getData().get(1).getNumerical());

                                    break;
                                case 2:
                                    MyUtils.setUserPic(this, ivThreeTouxiang, bean.getData().get(2).getAvatar());
                                    rtvThree.setText(bean.getData().get(2).getUsername());
                                    rtvThreeScore.setText("" + bean.getData().get(2).getNumerical());

                                    break;
                            }
                        }

                        List<DayScoreListBean.DataBean> list = dataBeanList.subList(3, dataBeanList.size());
                    } else {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            switch (i) {
                                case 0:
                                    MyUtils.setUserPic(this, ivFirstTouxiang, bean.getData().get(0).getAvatar());
                                    rtvFirst.setText(bean.getData().get(0).getUsername());
                                    rtvFirstScore.setText("" + bean.getData().get(0).getNumerical());
                                    break;
                                case 1:
                                    MyUtils.setUserPic(this, ivSecondTouxiang, bean.getData().get(1).getAvatar());
                                    rtvSecond.setText(bean.getData().get(1).getUsername());
                                    rtvSecondScore.setText("" + bean.getData().get(1).getNumerical());

                                    break;
                                case 2:
                                    MyUtils.setUserPic(this, ivThreeTouxiang, bean.getData().get(2).getAvatar());
                                    rtvThree.setText(bean.getData().get(2).getUsername());
                                    rtvThreeScore.setText("" + bean.getData().get(2).getNumerical());
                                    break;
                            }
                        }
                    }
                    if (dataBeanList.size() < 4) {
                        rvNodataSearch.setVisibility(View.VISIBLE);
                        rvScoreDetailrank.setVisibility(View.GONE);
                    } else {
                        rvNodataSearch.setVisibility(View.GONE);
                        rvScoreDetailrank.setVisibility(View.VISIBLE);
                        Log.e(TAG, "laiyiwen::daiyinyuebangkankanzhegekkkkkkkkkkkkkkkkkkkkkkkk" + MyUtils.listToString(dataBeanList.subList(3, dataBeanList.size())));

                        // Rows from index 3 on become the list; index 3 appears as the first row,
                        // directly after the third podium slot.
                        getRankListAdapter().setNewData(dataBeanList.subList(3, dataBeanList.size()));
                    }
                    Log.e(TAG, "laiyiwen::daiyinyuebang" + MyUtils.listToString(bean.getData()));

                }, e -> e.printStackTrace());


    }


    @OnClick(R.id.iv_ranklist_arrow)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ranklist_arrow:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Empties the three podium slots, so a shorter list keeps none of an earlier tab's entries.
     */
    private void clearPodium() {
        ivFirstTouxiang.setImageDrawable(null);
        ivSecondTouxiang.setImageDrawable(null);
        ivThreeTouxiang.setImageDrawable(null);
        rtvFirst.setText("");
        rtvSecond.setText("");
        rtvThree.setText("");
        rtvFirstScore.setText("");
        rtvSecondScore.setText("");
        rtvThreeScore.setText("");
    }

    /**
     * Built once and reused for every tab, so each setNewData call replaces the previous tab's
     * rows.
     */
    private RankListAdapter rankListAdapter;

    /**
     * Returns the shared adapter, creating it on the first call. Creation gives the RecyclerView a
     * vertical LinearLayoutManager, turns off its nested scrolling, starts the adapter with no
     * data, sets a fade-in item animation and binds the adapter to rvScoreDetailrank.
     */
    private RankListAdapter getRankListAdapter() {
        if (rankListAdapter == null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);
            rvScoreDetailrank.setLayoutManager(layoutManager);
            rvScoreDetailrank.setNestedScrollingEnabled(false);
            // Starts with null data; rows arrive only through setNewData from the fetch handlers.
            rankListAdapter = new RankListAdapter(null, this);
            rankListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // false lets the fade-in play again when items come back into view, not only on first
            // display.
            rankListAdapter.isFirstOnly(false);
            rankListAdapter.bindToRecyclerView(rvScoreDetailrank);

            rankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
        return rankListAdapter;
    }


    @Override
    public int getLayoutId() {
        // The layout inflated for this screen; each id bound above must exist in it, or the
        // binding constructor throws when the lookup fails.
        return R.layout.layout_ranklist;
    }
}
