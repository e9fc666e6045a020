/*
 * Shows one list of a teacher's tasks in a pull-to-refresh RecyclerView and picks the request by a
 * type number stored in the fragment's arguments. finishCreateView reads that type back, sets up
 * the refresh listener and calls initData, which sends the matching request with the cached token;
 * onRefresh repeats the same call. Responses arrive on the main thread and replace the adapter's
 * data. The adapter and its item click handler are built lazily on the first successful response,
 * and a tapped row opens ClassOfTaskActivity with its id, title and class name plus the type.
 */
package com.example.ldb.my.teachertask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.teachertask.adapter.TeacherTaskStateMentAdapter;
import com.example.ldb.my.teachertask.bean.TeacherHaveSignBean;
import com.liss.baselibrary.base.RxLazyFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TeacherTaskFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_teacher_task)
    RecyclerView rvTeacherTask;

    @BindView(R.id.srl_teacher_task)
    SwipeRefreshLayout srlTeacherTask;
    private TeacherTaskStateMentAdapter teacherTaskStateMentAdapter;
    /**
     * Overwritten from the arguments in finishCreateView, so the arguments, not the constructor,
     * decide which list loads.
     */
    private int type;

    /**
     * type must be 1 or 2. Any other value leaves the list empty, because initData has no default
     * case. It is kept in the arguments too, so a fragment the system recreates reads it back.
     */
    TeacherTaskFragment(int type) {
        this.type=type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Lets the system recreate the fragment; type then comes only from the arguments restored with
     * it.
     */
    public TeacherTaskFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_teacher_task_fragment;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Reading the argument here, once the view exists, makes a recreated fragment load the
        // same list as the one it replaces.
        type = getArguments().getInt("type");
        srlTeacherTask.setOnRefreshListener(this);
        /*设置刷新进度条的起始位置和相对偏移量(滑动刷新距离，高于initialPosition的时候才刷新)*/
        srlTeacherTask.setProgressViewOffset(true, 50, 150);
        // Runs each time the view is created, so a rebuilt view fetches its list from the server
        // again.
        initData();
    }


    @Override
    public void onRefresh() {
        // The spinner is hidden before the request is sent; the list changes later, when the
        // response arrives.
        srlTeacherTask.setRefreshing(false);
        initData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        switch (type){
            case 1:
                //进行中
                getHaveMySign();
                break;
            case 2:
                //已结束
                getHaveDone();
                break;
        }


    }

    private void getHaveMySign() {
        // bindToLifecycle ends the subscription along with the fragment's lifecycle; the call runs
        // on an io thread and both callbacks run on the main thread, where the adapter and
        // RecyclerView may be touched.
        RetrofitHelper.getService().getMyHaveSignTeacher(ACacheUtils.getInstance().getToken())
                .compose(this.<TeacherHaveSignBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TeacherHaveSignBean>() {
                    @Override
                    public void call(TeacherHaveSignBean o) {
                        // setNewData replaces the whole list, so repeated refreshes never pile up
                        // rows; the first call here also builds the adapter.
                        getTeacherTaskStateMentAdapter().setNewData(o.getData());

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are printed and told in a toast; the list keeps whatever it
                        // showed before.
                        throwable.printStackTrace();
                        ToastUtils.showShort("加载失败，请重试");
                    }
                });
    }

    private void getHaveDone() {
        // Same flow as getHaveMySign but a different endpoint; both return TeacherHaveSignBean, so
        // one adapter and one click handler serve either list.
        RetrofitHelper.getService().getHaveDoneTeacher(ACacheUtils.getInstance().getToken())
                .compose(this.<TeacherHaveSignBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TeacherHaveSignBean>() {
                    @Override
                    public void call(TeacherHaveSignBean o) {
                        getTeacherTaskStateMentAdapter().setNewData(o.getData());

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showShort("加载失败，请重试");
                    }
                });
    }


    private TeacherTaskStateMentAdapter getTeacherTaskStateMentAdapter() {
        // Built once per fragment instance; every later call just returns it.
        if (teacherTaskStateMentAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvTeacherTask.setLayoutManager(linearLayoutManager);
            rvTeacherTask.setNestedScrollingEnabled(false);
            // Starts with no data and receives the same type as this fragment.
            teacherTaskStateMentAdapter = new TeacherTaskStateMentAdapter(null,getContext(),type);
            //设置动画效果
            teacherTaskStateMentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            //每次加载条目都显示动画
            teacherTaskStateMentAdapter.isFirstOnly(false);
            teacherTaskStateMentAdapter.bindToRecyclerView(rvTeacherTask);

            //为列表添加点击事件
            teacherTaskStateMentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //条目点击事件
                    TeacherHaveSignBean.DataBean dataBean = (TeacherHaveSignBean.DataBean) adapter.getData().get(position);
                    // Id and type are turned into strings by concatenation: if getId returns 12
                    // and type is 2, the extras hold "12" and "2", so the receiver must read them
                    // as strings.
                    startActivity(new Intent(getActivity(),ClassOfTaskActivity.class)
                            .putExtra("Id",dataBean.getId()+"")
                            .putExtra("type",type+"")
                            .putExtra("taskTitle",dataBean.getTitle())
                            .putExtra("className",dataBean.getClassName()));
                }
            });
        }
        return teacherTaskStateMentAdapter;
    }
}
