/*
 * Bottom sheet for picking one or more classes. On creation it binds its views, then requests the
 * class list for the cached token and shows it in a two-column grid. Tapping a row toggles its
 * selected flag. The done button joins the selected ids and names into comma-terminated strings
 * and, if any were chosen, dismisses and hands both to the listener.
 */
package com.example.ldb.utils.xpupop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.teachertask.adapter.ClassOfTeacherAdapter;
import com.example.ldb.my.teachertask.bean.ClassOfTeacherBean;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.widget.ExStaggeredGridLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassSelectedPop extends BottomPopupView {
    private static final String TAG = "ClassSelectedPop";

    Context mContext;

    private OnClickListenerMy onClickListenermy;
    @BindView(R.id.tv_select_class_done)
    TextView tvSelectClassDone;
    @BindView(R.id.rv_class_of_teacher)
    RecyclerView rvClassOfTeacher;
    private ClassOfTeacherAdapter classOfTeacherAdapter;
    /**
     * Kept as RxBaseActivity so the request can use bindToLifecycle; the constructor therefore
     * accepts only that activity type.
     */
    private RxBaseActivity activity;

    public ClassSelectedPop(RxBaseActivity context, OnClickListenerMy onClickListenermy) {
        super(context);
        this.mContext = context;
        activity = context;
        this.onClickListenermy = onClickListenermy;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be bound before getClassOfTeacher, whose success path builds the adapter on
        // rvClassOfTeacher.
        ButterKnife.bind(this);
        getClassOfTeacher();
    }

    private void getClassOfTeacher(){
        // The request runs on the io scheduler and delivers on the main thread. bindToLifecycle
        // ends the subscription with the host activity's lifecycle, so a late result does not
        // reach a finished screen. On failure the stack trace is printed and a short toast asks
        // the user to retry, and the list stays as it was.
        RetrofitHelper.getService().getClassOfTeacher(ACacheUtils.getInstance().getToken())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(classOfTeacherBean -> {
                    // Replaces the whole list, so a repeat request never duplicates rows.
                    getClassOfTeacherAdapter().setNewData(classOfTeacherBean.getData());
                },throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort("获取班级失败，请重试"); });
    }

    @OnClick(R.id.tv_select_class_done)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_class_done:
                // Example: with classes 3 and 7 selected, ids becomes "3,7,", and names likewise
                // ends with a comma. The order follows the adapter's list.
                String ids="";
                String names="";
                for (ClassOfTeacherBean.DataBean bean :getClassOfTeacherAdapter().getData()){
                    if (bean.isSelect()){
                        ids+=bean.getClassId()+",";
                        names+=bean.getName()+",";
                    }
                }

                // Empty ids means nothing is selected, including when done is tapped before the
                // list has arrived. A toast is shown and the sheet stays open.
                if (ids.equals("")){
                    ToastUtils.showLong("请选择要选的班级");
                }else {
                    // Dismiss starts before the callbacks, and ids are delivered before names.
                    dismiss();
                    onClickListenermy.submitClassIds(ids);
                    onClickListenermy.submitClassName(names);
                }

                break;
        }
    }

    /**
     * Lazily builds the adapter on first use with an empty (null) list that setNewData later
     * fills; both the request and the done button go through here.
     */
    private ClassOfTeacherAdapter getClassOfTeacherAdapter() {
        if (classOfTeacherAdapter == null) {
            ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvClassOfTeacher.setLayoutManager(staggeredGridLayoutManager);
            rvClassOfTeacher.setNestedScrollingEnabled(false);
            classOfTeacherAdapter = new ClassOfTeacherAdapter(null,mContext);
            classOfTeacherAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            classOfTeacherAdapter.isFirstOnly(false);
            classOfTeacherAdapter.bindToRecyclerView(rvClassOfTeacher);
            classOfTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips the tapped row's selected flag in place in the adapter's data, which
                    // the done button reads later.
                    if (!((ClassOfTeacherBean.DataBean)adapter.getData().get(position)).isSelect()){
                        ((ClassOfTeacherBean.DataBean)adapter.getData().get(position)).setSelect(true);
                    }else {
                        ((ClassOfTeacherBean.DataBean)adapter.getData().get(position)).setSelect(false);
                    }
                    // Redraws only the tapped row so its selected look updates.
                    adapter.notifyItemChanged(position);
                }
            });
        }
        return classOfTeacherAdapter;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.class_select_pop;
    }

    public interface OnClickListenerMy {
        void submitClassIds(String class_ids);

        void submitClassName(String classNames);
    }


}
