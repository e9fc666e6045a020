/*
 * Loads and lists one kind of search result for a query: type 1 calls seachInformation and type 2
 * calls seachCourse, each with the cached token. Type and query are stored in the fragment
 * arguments, and finishCreateView reads them back, hooks up pull-to-refresh and starts the first
 * load. Each request runs on the io scheduler and delivers on the main thread into an adapter that
 * is created on first use. Creating that adapter also configures the shared RecyclerView. A
 * fragment only ever creates the adapter that matches its type; item clicks open a detail
 * activity.
 */
package com.example.ldb.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.home.lesson.LessonDatailActivity;
import com.example.ldb.home.search.adapter.CourseSearchResultAdapter;
import com.example.ldb.home.search.adapter.InformationSearchResultAdapter;
import com.example.ldb.home.search.bean.CourseSearchResultBean;
import com.example.ldb.home.search.bean.InformationResultBean;
import com.example.ldb.study.InformationDetailActivity;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxLazyFragment;
import com.liss.baselibrary.widget.ExStaggeredGridLayoutManager;
import com.liss.baselibrary.widget.MyDecorationOne;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchShowFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only 1 and 2 trigger a request in init; any other value leaves the list empty.
     */
    private int type;

    private String select;
    private static final String TAG = "SearchShowFragment";
    @BindView(R.id.srl_search_show)
    SwipeRefreshLayout srlSearchShow;
    @BindView(R.id.rv_searcch_show)
    RecyclerView rvSearcchShow;


    private InformationSearchResultAdapter informationSearchResultAdapter;
    private CourseSearchResultAdapter courseSearchResultAdapter;

    //构造方法  1代表文章  2代表视频
    SearchShowFragment(int type, String select) {
        this.type = type;
        this.select = select;
        // The arguments are what finishCreateView reads, so type and query survive when the
        // fragment is recreated through the no-argument constructor.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("select", select);
        setArguments(args);
    }

    /**
     * Used when the framework recreates the fragment; fields are then filled from the restored
     * arguments.
     */
    public SearchShowFragment() {
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Requires arguments to be set; a fragment made with the no-argument constructor and no
        // arguments would fail here.
        type = getArguments().getInt("type");
        select = getArguments().getString("select");
        srlSearchShow.setOnRefreshListener(this);
        // The spinner scales in while moving from 50 to 150 pixels below the top.
        srlSearchShow.setProgressViewOffset(true, 50, 150);
        init();

    }

    @Override
    public void onRefresh() {
        init();
        // init only starts an asynchronous request, so the spinner is hidden at once, before
        // results arrive.
        srlSearchShow.setRefreshing(false);
    }


    private void init() {
        switch (type) {
            case 1 :
                getInformationSearchResult();
                break;
            case 2 :
                getCourseSearchResult();
                break;

        }
    }

    private void getInformationSearchResult() {

        // bindToLifecycle ties the subscription to the fragment's lifecycle. The request runs on
        // an io thread and results are handled on the main thread, because the adapter touches
        // views. An error is only printed, and the current list stays as it was.
        RetrofitHelper.getService()
                .seachInformation(ACacheUtils.getInstance().getToken(), select)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    List<InformationResultBean.DataBean> data = resultBean.getData();
                    // setNewData replaces the whole list, so each refresh shows only the latest
                    // results.
                    getAdapter().setNewData(data);

                }, Throwable::printStackTrace);
    }


    private void getCourseSearchResult() {

        RetrofitHelper.getService()
                .seachCourse(ACacheUtils.getInstance().getToken(), select)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    List<CourseSearchResultBean.DataBean> data = resultBean.getData();
                    getCourseSearchResultAdapter().setNewData(data);
                }, Throwable::printStackTrace);

    }

    /**
     * 搜索咨询帮助的适配器
     */
    private InformationSearchResultAdapter getAdapter() {

        // Built on the first call only, so the layout manager is set and the item listener
        // attached once; later loads reuse the adapter.
        if (informationSearchResultAdapter == null) {

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvSearcchShow.setLayoutManager(mLayoutManager);

            // Starts with no data; setNewData fills it after each response.
            informationSearchResultAdapter = new InformationSearchResultAdapter(getActivity(), null);
            informationSearchResultAdapter.bindToRecyclerView(rvSearcchShow);

            informationSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is turned into a string by concatenation, for example 42 becomes
                    // "42". The other extras are read from the same clicked position.
                    startActivity(new Intent(getActivity(), InformationDetailActivity.class)
                            .putExtra("id", getAdapter().getItem(position).getId() + "")
                            .putExtra("title", getAdapter().getItem(position).getTitle())
                            .putExtra("source", getAdapter().getItem(position).getSource())
                            .putExtra("time", getAdapter().getItem(position).getReleaseTime()));
                }
            });


        }
        return informationSearchResultAdapter;
    }

    /**
     * 课程搜索结果适配器
     */
    private CourseSearchResultAdapter getCourseSearchResultAdapter() {

        // Built once, so the item decoration below is added only once and spacing does not grow on
        // refresh.
        if (courseSearchResultAdapter == null) {
            // Course results use a two-column vertical staggered grid, unlike the single vertical
            // list used for articles.
            StaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvSearcchShow.setLayoutManager(mLayoutManager);
            rvSearcchShow.setNestedScrollingEnabled(false);
            rvSearcchShow.addItemDecoration(new MyDecorationOne(10, 0, 10, 12));

            courseSearchResultAdapter = new CourseSearchResultAdapter(null, getActivity());
            // isFirstOnly(false) makes the alpha fade-in replay each time an item scrolls into
            // view, not only the first time.
            courseSearchResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            courseSearchResultAdapter.isFirstOnly(false);
            courseSearchResultAdapter.bindToRecyclerView(rvSearcchShow);
            courseSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    VideoClasshourBean.DataBean item = (VideoClasshourBean.DataBean) adapter.getData().get(position);
                    List data = adapter.getData();
                    Log.e(TAG, "tracer:::::");
                    // Navigation happens only when MyUtils.isFastClick() returns true; the item
                    // itself is passed as the "videourl" extra.
                    if (MyUtils.isFastClick()) {
                        Log.e(TAG, "tracer::点击跳转去视频播放界面");
                        startActivity(new Intent(getActivity(), LessonDatailActivity.class).putExtra("videourl", item));
                    }
                }
            });
        }

        return courseSearchResultAdapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_search_show_fragment;
    }

}
