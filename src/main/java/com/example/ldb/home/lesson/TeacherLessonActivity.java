/*
 * Shows the lessons returned by the server as a two-column staggered grid, and opens a detail
 * screen when a lesson is tapped. initViews registers the list with the status layout and starts
 * the request. The response callback runs on the main thread and switches between the empty,
 * success and error layouts. On success it hands the data to the adapter, which
 * getHomeChildCourseAdapter creates and wires on first use. That adapter field stays null until
 * the first non-empty list arrives, and it is reused for every later response.
 */
package com.example.ldb.home.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.adapter.HomeTeacherLessonAdapter;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.widget.ExStaggeredGridLayoutManager;
import com.liss.baselibrary.widget.MyDecorationOne;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherLessonActivity extends RxBaseActivity {
    private static final String TAG = "TeacherLessonActivity";
    @BindView(R.id.login_tool_bar)
    CustomToolBar loginToolBar;
    @BindView(R.id.rv_teacher_lesson)
    RecyclerView rvTeacherLesson;
    /**
     * Created lazily by getHomeChildCourseAdapter, so the grid setup and click listener are
     * installed exactly once.
     */
    HomeTeacherLessonAdapter homeTeacherLessonAdapter;
    @Override
    public void initViews(Bundle savedInstanceState) {

        // Runs before the request starts, because the request's callbacks call
        // getStatusLayoutManager() to switch layouts on this list.
        setStatusView(rvTeacherLesson);
        getCourseLessonList();
    }

    public void getCourseLessonList() {
        // Sends the stored token and the fixed argument "6". bindToLifecycle ties the subscription
        // to the activity's lifecycle, the call runs on the io scheduler, and results arrive on
        // the main thread, where views may be touched.
        RetrofitHelper.getService().getCourseLessonList(ACacheUtils.getInstance().getToken(), "6")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code 0 changes the screen. Any other code leaves the current layout as
                    // it is; a failed request shows the error layout.
                    if (bean.getCode() == 0) {
                        Log.e(TAG, "zhaomu::" + MyUtils.listToString(bean.getData()));
                        // A null list and an empty list both show the empty layout; null is tested
                        // first, so isEmpty is only reached on a real list.
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            getStatusLayoutManager().showEmptyLayout();
                        } else {
                            getStatusLayoutManager().showSuccessLayout();
                            rvTeacherLesson.setVisibility(View.VISIBLE);
                            // setNewData replaces the adapter's whole list, so a repeated call
                            // shows only the latest response and never appends.
                            getHomeChildCourseAdapter().setNewData(bean.getData());
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                    getStatusLayoutManager().showErrorLayout();
                });
    }


    private HomeTeacherLessonAdapter getHomeChildCourseAdapter() {
        if (homeTeacherLessonAdapter == null) {
            // Two vertical columns, with items of different heights packed into whichever column
            // fits.
            ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvTeacherLesson.setLayoutManager(staggeredGridLayoutManager);
            rvTeacherLesson.setNestedScrollingEnabled(false);
            rvTeacherLesson.addItemDecoration(new MyDecorationOne(0, 0, 10, 10));
            // Starts with no data; rows arrive later through setNewData.
            homeTeacherLessonAdapter = new HomeTeacherLessonAdapter(null, this);
            homeTeacherLessonAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With isFirstOnly(false), the alpha-in animation plays every time a row scrolls into
            // view, not only on its first appearance.
            homeTeacherLessonAdapter.isFirstOnly(false);
            homeTeacherLessonAdapter.bindToRecyclerView(rvTeacherLesson);

            homeTeacherLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast holds because the adapter is only ever filled with
                    // VideoClasshourBean.DataBean items from the response.
                    final VideoClasshourBean.DataBean dataBean = (VideoClasshourBean.DataBean) adapter.getData().get(position);
                    adapter.getData();
                    Log.e(TAG, "zhaomu:::::");
                    // Navigation happens only when MyUtils.isFastClick() returns true; otherwise
                    // the tap is just logged.
                    if (MyUtils.isFastClick()) {
                        Log.e(TAG, "zhaomu::点击跳转去视频播放界面");
                        // The whole bean travels under the "videourl" extra, so DataBean must be a
                        // type that Intent.putExtra accepts, such as Serializable or Parcelable.
                        startActivity(new Intent(TeacherLessonActivity.this, LessonDatailActivity.class)
                                .putExtra("videourl", dataBean));
                    }
                }
            });
        }
        return homeTeacherLessonAdapter;
    }

    /**
     * Layout のリソースファイルＩＤを渡す。
     *
     * @return layout のリソースファイルＩＤ
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_teacher_lesson;
    }
}
