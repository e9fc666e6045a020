/*
 * Lists the students of one task, either those who submitted (type 1) or those who did not (type
 * 2). The type comes from the fragment arguments, along with the task Id, class name and title.
 * Each load calls the server with the cached token and the task Id, is tied to the fragment's
 * lifecycle, and fills a list adapter that is created on first use. Tapping a submitted student
 * opens their submission in StudentResourceActivity. Tapping an unsubmitted student, or the
 * remind-all button, sends a reminder request. Pull-to-refresh repeats the load for the same type.
 */
package com.example.ldb.my.teachertask.studentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.teachertask.studentdetail.adpter.StudentDetailAdapter;
import com.example.ldb.my.teachertask.studentdetail.adpter.StudentDetailWeiDoneAdapter;
import com.example.ldb.my.teachertask.studentdetail.bean.StudentHaveDoneLIstBean;
import com.liss.baselibrary.base.RxLazyFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentDetailFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_student_detail)
    RecyclerView rvStudentDetail;
    @BindView(R.id.srl_student_detail)
    SwipeRefreshLayout srlStudentDetail;
    @BindView(R.id.tv_class_name_student_detail)
    TextView tvClassNameStudentDetail;
    @BindView(R.id.tv_on_key_remind)
    TextView tvOnKeyRemind;
    private StudentDetailAdapter studentDetailAdapter;
    private StudentDetailWeiDoneAdapter studentDetailWeiDoneAdapter;
    /**
     * 0 until the arguments are read; a type other than 1 or 2 makes initData load nothing.
     */
    private int type = 0;
    /**
     * Parsed with Integer.parseInt on every request, so a null or non-numeric value throws
     * NumberFormatException before any call is made.
     */
    private String Id;
    private String className;
    private String activityName;

    /**
     * The type is kept in the arguments too, so a fragment the system recreates reads it back.
     */
    StudentDetailFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; the type then comes only from the arguments
     * bundle.
     */
    public StudentDetailFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_student_detail_fragment;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The type is read back here rather than taken from the field, so a recreated fragment
        // gets the same type as the one first built.
        type = getArguments().getInt("type");
        //下拉刷新
        srlStudentDetail.setOnRefreshListener(this);
        // Scales the spinner in and moves it from 50 to 150 pixels from the top while the user
        // pulls.
        srlStudentDetail.setProgressViewOffset(true, 50, 150);
        Id = getArguments().getString("Id");
        className = getArguments().getString("className");
        activityName = getArguments().getString("activityName");
        tvClassNameStudentDetail.setText(className);
        // Loads as soon as the views are bound; later loads come only from pull-to-refresh.
        initData();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once, so the new data arrives later without any progress shown.
        srlStudentDetail.setRefreshing(false);
        initData();
    }

    //获取数据
    private void initData() {
        switch (type) {
            case 1:
                // The remind-all button is hidden for type 1 and shown for type 2.
                tvOnKeyRemind.setVisibility(View.GONE);
                getHavedone();
                break;
            case 2:
                tvOnKeyRemind.setVisibility(View.VISIBLE);
                getNoHaveDone();
                break;
        }
    }

    private void getHavedone() {
        //已提交学生列表
        RetrofitHelper.getService()
                .getHaveDoneStudent(ACacheUtils.getInstance().getToken(), Integer.parseInt(Id))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        studentHaveDoneLIstBean -> {
                            // The adapter is built on the first successful result; setNewData
                            // replaces the whole list, so a refresh shows exactly the latest
                            // response.
                            getStudentDetailAdapter().setNewData(studentHaveDoneLIstBean.getData());
                        },
                        throwable -> {
                            // Errors are printed and told in a toast; the list keeps whatever it
                            // showed before.
                            throwable.printStackTrace();
                            ToastUtils.showShort("加载失败，请重试");
                        }
                );
    }

    private void getNoHaveDone() {
        //未提交学生列表
        RetrofitHelper.getService()
                .getNoHaveDoneStudent(ACacheUtils.getInstance().getToken(), Integer.parseInt(Id))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        studentHaveDoneLIstBean -> {
                            // Same pattern for the unsubmitted list, with its own adapter; the
                            // response uses the same bean as the submitted list.
                            getStudentDetailWeiDoneAdapter().setNewData(studentHaveDoneLIstBean.getData());
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            ToastUtils.showShort("加载失败，请重试");
                        }
                );


    }

    private StudentDetailAdapter getStudentDetailAdapter() {
        // Only on the first call does this set a vertical layout manager, attach the adapter with
        // a fade-in that runs every time a row appears, and add one divider, so repeated loads
        // don't stack dividers.
        if (studentDetailAdapter == null) {
            LinearLayoutManager studentDetailListLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvStudentDetail.setLayoutManager(studentDetailListLayoutManager);
            rvStudentDetail.setNestedScrollingEnabled(false);
            // Starts with no data; setNewData fills it when the response comes.
            studentDetailAdapter = new StudentDetailAdapter(null, getContext(),type);
            studentDetailAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            studentDetailAdapter.isFirstOnly(false);
            studentDetailAdapter.bindToRecyclerView(rvStudentDetail);
            rvStudentDetail.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            studentDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data, which is the list last passed
                    // to setNewData.
                    StudentHaveDoneLIstBean.DataBean model = (StudentHaveDoneLIstBean.DataBean) adapter.getData().get(position);
                    // The user id is passed as a string because StudentResourceActivity reads
                    // every extra as a string and parses it back with Integer.parseInt.
                    startActivity(new Intent(getActivity(), StudentResourceActivity.class)
                            .putExtra("Id", Id)
                            .putExtra("activityName",activityName)
                            .putExtra("studentId",""+model.getUserId())
                    );
                }
            });
        }
        return studentDetailAdapter;
    }

    private StudentDetailWeiDoneAdapter getStudentDetailWeiDoneAdapter() {
        // A fragment keeps one type, so only one of the two adapters is ever attached to its
        // RecyclerView.
        if (studentDetailWeiDoneAdapter == null) {
            LinearLayoutManager studentDetailListLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvStudentDetail.setLayoutManager(studentDetailListLayoutManager);
            rvStudentDetail.setNestedScrollingEnabled(false);
            studentDetailWeiDoneAdapter = new StudentDetailWeiDoneAdapter(null, getContext(),type);
            studentDetailWeiDoneAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            studentDetailWeiDoneAdapter.isFirstOnly(false);
            studentDetailWeiDoneAdapter.bindToRecyclerView(rvStudentDetail);
            rvStudentDetail.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            studentDetailWeiDoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    StudentHaveDoneLIstBean.DataBean model = (StudentHaveDoneLIstBean.DataBean) adapter.getData().get(position);
                    // Tapping an unsubmitted student sends a reminder to that one student for this
                    // task.
                    addRemind(Integer.parseInt(Id), model.getUserId());
                }
            });
        }
        return studentDetailWeiDoneAdapter;
    }

    //提醒未提交的学生
    private void addRemind(int TaskId, int StudentId) {
        // TaskId comes from the fragment's Id and StudentId from the tapped row.
        RetrofitHelper.getService()
                .remindStudent(ACacheUtils.getInstance().getToken(), TaskId, StudentId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        noDataRsBean -> {
                            // A false result or an error gives no message; only success is shown
                            // to the user.
                            if (noDataRsBean.isData()) {
                                ToastUtils.showLong("提醒成功");
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        }
                );
    }

    @OnClick(R.id.tv_on_key_remind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_on_key_remind:
                // Id is parsed here before the request, so the same numeric precondition applies.
                addRemindAll(Integer.parseInt(Id));
                break;
        }
    }

    //提醒所有未提交的学生
    private void addRemindAll(int TaskId) {
        RetrofitHelper.getService()
                .remindStudents(ACacheUtils.getInstance().getToken(), TaskId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        noDataRsBean -> {
                            // The success toast appears only when the server reports true;
                            // failures are only logged.
                            if (noDataRsBean.isData()) {
                                ToastUtils.showLong("一键提醒成功");
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        }
                );
    }
}
