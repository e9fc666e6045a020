/*
 * Teacher-side page for one class within a task. It shows the task title and class name passed in
 * the intent, then fetches upload counts for the Id extra and fills the participant, uploaded and
 * not-uploaded labels. The same Id is forwarded to the task statement screen and to the
 * per-student detail screen, so all three pages work on one id.
 */
package com.example.ldb.my.teachertask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.mytask.MyTaskDetailStatementActivity;
import com.example.ldb.my.teachertask.studentdetail.StudentDetailActivity;
import com.liss.baselibrary.base.RxBaseActivity;
import com.ruffian.library.RTextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description 教师端的 每一个课程详情信息
 */
public class ClassOfTaskActivity extends RxBaseActivity {

    /**
     * A missing title or class name extra leaves its label empty, since TextView shows null text
     * as empty.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("Id");
        type = getIntent().getStringExtra("type");
        className = getIntent().getStringExtra("className");
        taskTitle = getIntent().getStringExtra("taskTitle");
        tvActivityTitleForClass.setText(taskTitle);
        tvTaskClassName.setText(className);
        // Requires the Id extra to be a decimal integer string. Integer.parseInt in
        // getClassFinishState throws NumberFormatException on null or non-numeric text before any
        // request is made.
        getClassFinishState();
    }

    @OnClick({R.id.iv_my_teacher_task_arrow, R.id.tv_activity_huodongxiangqi, R.id.rtv_to_look_task_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_teacher_task_arrow:
                finish();
                break;
            case R.id.tv_activity_huodongxiangqi:
                // type + "" always yields a String; a missing type extra is forwarded as the text
                // "null".
                startActivity(new Intent(this, MyTaskDetailStatementActivity.class)
                        .putExtra("Id", id)
                        .putExtra("type", type + ""));
                break;
            case R.id.rtv_to_look_task_detail:
                startActivity(new Intent(this, StudentDetailActivity.class)
                        .putExtra("Id", id)
                        .putExtra("className", className)
                        .putExtra("taskTitle", taskTitle));
                break;
            default:
                break;
        }
    }

    @BindView(R.id.iv_my_teacher_task_arrow)
    ImageView ivMyTeacherTaskArrow;
    @BindView(R.id.title_bar_my_teacher_task)
    RelativeLayout titleBarMyTeacherTask;
    @BindView(R.id.tv_activity_title_for_class)
    TextView tvActivityTitleForClass;
    @BindView(R.id.tv_activity_huodongxiangqi)
    TextView tvActivityHuodongxiangqi;
    @BindView(R.id.tv_task_class_name)
    TextView tvTaskClassName;
    @BindView(R.id.tv_sign_up_number)
    TextView tvSignUpNumber;
    @BindView(R.id.tv_upload_number)
    TextView tvUploadNumber;
    @BindView(R.id.tv_no_upload_number)
    TextView tvNoUploadNumber;
    @BindView(R.id.rtv_to_look_task_detail)
    RTextView rtvToLookTaskDetail;
    /**
     * Intent extras are read once in initViews and reused when opening the statement and
     * student-detail screens.
     */
    private String id;
    private String type;
    private String className;
    private String taskTitle;

    @Override
    public int getLayoutId() {
        return R.layout.layout_class_of_task_activity;
    }

    private void getClassFinishState() {
        RetrofitHelper.getService()
                .getClassUplaodStateMent(ACacheUtils.getInstance().getToken(),Integer.parseInt(id))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getClassUplaodInfoStatementReBean -> {
                    // Labels are set only on success. On a network error the handler just prints
                    // the stack trace, and the three labels keep their layout text.
                    tvSignUpNumber.setText("参与人数:"+getClassUplaodInfoStatementReBean.getData().getCount());
                    tvUploadNumber.setText("上传:"+getClassUplaodInfoStatementReBean.getData().getHavedowncount());
                    tvNoUploadNumber.setText("未上传:"+getClassUplaodInfoStatementReBean.getData().getHavenotdowncount());
                }, throwable -> throwable.printStackTrace());
    }
}
