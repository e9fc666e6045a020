/*
 * Loads and lists the signed-in user's comments of one kind, where the kind is chosen by the type
 * number 1, 2 or 3. init picks one of three requests, each sent with the cached token. The request
 * runs on an IO thread, and its result is delivered on the main thread through bindToLifecycle.
 * Each request puts its result in one of three lazily built adapters, and all three share the same
 * RecyclerView. The status layout switches between its empty and success views. Tapping a row
 * opens a detail screen, either directly or after a further request.
 */
package com.example.ldb.my.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.home.lesson.LessonDatailActivity;
import com.example.ldb.my.Adapter.MyCircleCommentAdapter;
import com.example.ldb.my.Adapter.MyInformationCommmentAdapter;
import com.example.ldb.my.Adapter.MycourseCommentAdapter;
import com.example.ldb.my.bean.MyCourseCommentBean;
import com.example.ldb.my.bean.MyNewsCommentBean;
import com.example.ldb.my.bean.WorkCircleComment;
import com.example.ldb.social.ForumDetailActivity;
import com.example.ldb.social.SocialDetailActivity;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.study.InformationDetailActivity;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxLazyFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCommentFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MyCommentFragment";

    @BindView(R.id.rv_my_comment)
    RecyclerView rvMyComment;
    @BindView(R.id.srl_my_comment)
    SwipeRefreshLayout srlMyComment;
    /**
     * Decides which of the three lists this fragment shows; it is set again from the arguments in
     * finishCreateView.
     */
    private int type;

    /**
     * type is kept in the arguments too, so a fragment the system recreates reads it back.
     */
    MyCommentFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * The framework recreates fragments through a public no-argument constructor; in that case
     * type comes only from the saved arguments.
     */
    public MyCommentFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_comment;

    }

    @Override
    public void finishCreateView(Bundle state) {
        // If the arguments were never set, getArguments() returns null and this line throws.
        type = getArguments().getInt("type");
        srlMyComment.setOnRefreshListener(this);
        // Passing true lets the spinner scale in; it travels from 50 to 150 pixels below the top.
        srlMyComment.setProgressViewOffset(true, 50, 150);
        setStatusView(srlMyComment);
        init();

    }

    /**
     * init only starts an asynchronous request, so the spinner is hidden at once rather than when
     * the new data arrives.
     */
    @Override
    public void onRefresh() {
        init();
        srlMyComment.setRefreshing(false);
    }

    /**
     * Any type other than 1, 2 or 3 sends no request.
     */
    private void init() {

        switch (type) {
            //课程
            case 1:
                getMycourseComment();
                break;
            case 2:
                getMyInfoComment();
                break;
            case 3:
                getMyCircleComment();
                break;
        }

    }


    //获取课程评论列表
    private void getMycourseComment() {
        // A result with an empty data list shows the empty layout. Otherwise the list replaces the
        // adapter's data in a single setNewData call. Errors are only printed, so the status
        // layout stays as it was.
        RetrofitHelper.getService()
                .getMyCourseComment(ACacheUtils.getInstance().getToken())
                .compose(this.<MyCourseCommentBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myCourseCommentBean -> {

                    if (myCourseCommentBean.getData().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();

                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        getMycourseCommentAdapter().setNewData(myCourseCommentBean.getData());

                    }
                }, Throwable::printStackTrace);
    }

    //获取资讯评论
    private void getMyInfoComment() {
        // This follows the same path as the course request, but fills the news-comment adapter.
        RetrofitHelper.getService()
                .getInfomationComment(ACacheUtils.getInstance().getToken())
                .compose(this.<MyNewsCommentBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myNewsCommentBean -> {

                    if (myNewsCommentBean.getData().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();

                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        getMyInformationCommmentAdapter().setNewData(myNewsCommentBean.getData());

                    }
                }, Throwable::printStackTrace);


    }

    //获取圈子评论列表
    private void getMyCircleComment() {
        RetrofitHelper.getService()
                .getworkCircleComment(ACacheUtils.getInstance().getToken())
                .compose(this.<WorkCircleComment>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workCircleComment -> {

                    // Only comments whose getSuprealName() is non-null are kept. For example,
                    // three comments with one null value show two rows, and if every value is null
                    // the empty layout appears.
                    List<WorkCircleComment.DataBean> dataBeans = new ArrayList<>();
                    for (WorkCircleComment.DataBean bean : workCircleComment.getData()) {
                        if (bean.getSuprealName() != null) {
                            dataBeans.add(bean);

                        }
                    }

                    if (dataBeans.isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();

                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        getMyCircleCommentAdapter().setNewData(dataBeans);
                    }

                }, Throwable::printStackTrace);


    }

    /**
     * Stays null until the first successful course load; the getter below creates it.
     */
    MycourseCommentAdapter mycourseCommentAdapter;

    private MycourseCommentAdapter getMycourseCommentAdapter() {

        // Setup runs only once, so a refresh cannot add a second divider or bind the adapter a
        // second time.
        if (mycourseCommentAdapter == null) {
            //实例化对象
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvMyComment.setLayoutManager(linearLayoutManager);
            rvMyComment.setNestedScrollingEnabled(false);
            // BaseQuickAdapter treats a null list as an empty one; the rows come later from
            // setNewData.
            mycourseCommentAdapter = new MycourseCommentAdapter(null, getContext());
            mycourseCommentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With false, the fade-in animation plays every time a row comes into view, not only
            // the first time.
            mycourseCommentAdapter.isFirstOnly(false);
            mycourseCommentAdapter.bindToRecyclerView(rvMyComment);

            //画分割线
            rvMyComment.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

            //设置item点击监听
            mycourseCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MyCourseCommentBean.DataBean dataBean = (MyCourseCommentBean.DataBean) adapter.getData().get(position);
                    // The lesson lookup runs only when MyUtils.isFastClick() returns true;
                    // otherwise the tap does nothing.
                    if (!MyUtils.isFastClick()) {
                    } else {
                        getCourseLessonList("" + dataBean.getLessonId());
                    }

                }
            });

        }

        return mycourseCommentAdapter;

    }

    //课程列表 --> lesson
    public void getCourseLessonList(final String lessonId) {

        RetrofitHelper.getService()
                .getCourseLessonList(ACacheUtils.getInstance().getToken(), "6")
                .compose(this.<VideoClasshourBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(videoClasshourBean -> {
                    if (videoClasshourBean.getCode() == 0) {


                        // If no id matches, or the data is null, a new empty DataBean is still
                        // passed to the detail screen.
                        VideoClasshourBean.DataBean dataBean = new VideoClasshourBean.DataBean();
                        List<VideoClasshourBean.DataBean> beans = new ArrayList<>();
                        if (videoClasshourBean.getData() != null) {

                            for (VideoClasshourBean.DataBean bean : videoClasshourBean.getData()) {
                                //根据课时Id筛选出当前课时
                                if (lessonId.equals("" + bean.getId())) {
                                    dataBean = bean;
                                }
                            }

                        }


                        startActivity(new Intent(getActivity(), LessonDatailActivity.class)
                                .putExtra("videourl", dataBean));

                    }

                }, throwable -> {
                    throwable.printStackTrace();

                });
    }

    //资讯评论的Adapter;
    MyInformationCommmentAdapter myInformationCommmentAdapter;

    /**
     * Follows the same one-time setup as the course getter, with its own adapter and click
     * handling.
     */
    private MyInformationCommmentAdapter getMyInformationCommmentAdapter() {

        if (myInformationCommmentAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvMyComment.setLayoutManager(linearLayoutManager);
            rvMyComment.setNestedScrollingEnabled(false);
            myInformationCommmentAdapter = new MyInformationCommmentAdapter(null, getContext());
            myInformationCommmentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            myInformationCommmentAdapter.isFirstOnly(false);
            myInformationCommmentAdapter.bindToRecyclerView(rvMyComment);

            //画分割线
            rvMyComment.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

            //设置item点击监听
            myInformationCommmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MyNewsCommentBean.DataBean bean = (MyNewsCommentBean.DataBean) adapter.getData().get(position);
                    // Opens the article only when MyUtils.isFastClick() returns true.
                    if (!MyUtils.isFastClick()) {
                    } else {
                        startActivity(new Intent(getActivity(), InformationDetailActivity.class)
                                .putExtra("id", "" + bean.getInformationId())//根据返回的id 去跳去详情
                                .putExtra("title", bean.getTitle())
                                .putExtra("source", "网络")
                                .putExtra("time", bean.getCreateTime()));
                    }

                }
            });

        }

        return myInformationCommmentAdapter;

    }

    //圈子评论的Adapter;
    MyCircleCommentAdapter myCircleCommentAdapter;

    /**
     * Follows the same one-time setup as the course getter; a tap here loads the circle post
     * before opening it.
     */
    private MyCircleCommentAdapter getMyCircleCommentAdapter() {

        if (myCircleCommentAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvMyComment.setLayoutManager(linearLayoutManager);
            rvMyComment.setNestedScrollingEnabled(false);
            myCircleCommentAdapter = new MyCircleCommentAdapter(null, getContext());
            myCircleCommentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            myCircleCommentAdapter.isFirstOnly(false);
            myCircleCommentAdapter.bindToRecyclerView(rvMyComment);

            //画分割线
            rvMyComment.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

            myCircleCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    WorkCircleComment.DataBean bean = (WorkCircleComment.DataBean) adapter.getData().get(position);

                    // The detail request runs only when MyUtils.isFastClick() returns true.
                    if (!MyUtils.isFastClick()) {
                    } else {
                        getworkCircleDetail(bean.getMyzoneId());

                    }
                }
            });

        }

        return myCircleCommentAdapter;

    }

    //查看圈子详情
    public void getworkCircleDetail(int id) {
        RetrofitHelper.getService()
                .getSocialcircleDetail(ACacheUtils.getInstance().getToken(), id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(detailBean -> {
                    WorkCircleBean.DataBean bean = detailBean.getData();
                    // 0 opens ForumDetailActivity, while 1 and 2 both open SocialDetailActivity.
                    // Any other value opens nothing.
                    switch (bean.getImgorvid()) {
                        case 0:
                            startActivity(new Intent(getActivity(), ForumDetailActivity.class)
                                    .putExtra("databean", bean));
                            break;
                        case 1:

                            startActivity(new Intent(getActivity(), SocialDetailActivity.class)
                                    .putExtra("databean", bean));
                            break;
                        case 2:

                            startActivity(new Intent(getActivity(), SocialDetailActivity.class)
                                    .putExtra("databean", bean));
                            break;
                    }

                }, throwable -> throwable.printStackTrace());
    }


}
