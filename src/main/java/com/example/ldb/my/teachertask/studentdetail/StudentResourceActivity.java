/*
 * Shows one student's submission for a task under the task's title: avatar, name, time, body text
 * and an optional cover. The task Id and student id arrive as string extras and are parsed to ints
 * for the request. After the submission loads, a second request fetches the full department list,
 * finds the name matching the submission's department id and shows it as the school name. The back
 * arrow finishes the activity.
 */
package com.example.ldb.my.teachertask.studentdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.bean.DeptInfoBean;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxBaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentResourceActivity extends RxBaseActivity {

  private static final String TAG = "StudentResourceActivity";
    @BindView(R.id.tv_resoure_student_activtiy)
    TextView tvResoureStudentActivtiy;
    @BindView(R.id.title_bar_my_test)
    RelativeLayout titleBarMyTest;
    @BindView(R.id.iv_user_touxiang_resource)
    ImageView ivUserTouxiangResource;
    @BindView(R.id.resource_user_name)
    TextView resourceUserName;
    @BindView(R.id.resource_user_time)
    TextView resourceUserTime;
    @BindView(R.id.tv_resource_school_name)
    TextView tvResourceSchoolName;
    @BindView(R.id.resource_item_cover_image)
    ImageView resourceItemCoverImage;
    @BindView(R.id.resource_item_content_detail)
    TextView resourceItemContentDetail;
    /**
     * All three extras are strings; Id and studentId must hold decimal integers, since
     * Integer.parseInt throws NumberFormatException on null or other text.
     */
    private String Id;
    private String activityName;
    private String studentId;

    @Override
    public int getLayoutId() {
        return R.layout.layout_student_resource_activity;
    }

    @OnClick(R.id.iv_my_like_arrow_resource)
    public void onViewClicked(View view) {
        // Only the back arrow is wired to this handler, so every click that reaches it finishes
        // the activity.
        switch (view.getId()) {
            case R.id.iv_my_like_arrow_resource:
                finish();
                break;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Id = getIntent().getStringExtra("Id");
        activityName = getIntent().getStringExtra("activityName");
        studentId = getIntent().getStringExtra("studentId");
        tvResoureStudentActivtiy.setText(activityName);
        getStudentResource();
    }

    private void getStudentResource() {
        RetrofitHelper.getService()
                .getStudentResource(ACacheUtils.getInstance().getToken(),Integer.parseInt(Id),Integer.parseInt(studentId))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        studentResourceBean -> {
                            // Image paths from the server are joined to the ApiConstants.APPIMG
                            // prefix before loading; the avatar is prefixed even when it is empty.
                            MyUtils.setUserPic(this,ivUserTouxiangResource,ApiConstants.APPIMG + studentResourceBean.getData().getAvatar());
                            resourceUserName.setText(studentResourceBean.getData().getUserName());
                            resourceUserTime.setText(studentResourceBean.getData().getCreateTime());
                            // The department lookup starts only after this response, because it
                            // needs the department id the response carries.
                            getDeptList(studentResourceBean.getData().getDeptId());
                            resourceItemContentDetail.setText(studentResourceBean.getData().getBody());
                            // A null or empty cover hides the image view entirely; any other value
                            // shows it and loads the prefixed path.
                            if (studentResourceBean.getData().getCover()==null || studentResourceBean.getData().getCover().equals("")){
                                resourceItemCoverImage.setVisibility(View.GONE);
                            }else {
                                resourceItemCoverImage.setVisibility(View.VISIBLE);
                                MyUtils.loadImage(this,ApiConstants.APPIMG + studentResourceBean.getData().getCover(),resourceItemCoverImage);
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            // On failure the views keep their layout defaults and no department
                            // lookup is made.
                            ToastUtils.showShort("加载失败，请重试");
                        }
                );
    }

    private void getDeptList( int deptId) {
        // Fetches every department rather than one; errors are only printed and leave the school
        // name as it was.
        RetrofitHelper.getService()
                .getDeptInfoList(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        deptInfoBean -> {
                            // Every entry is checked and the loop does not stop at a match, so if
                            // several share the id the last one's name is shown; with no match the
                            // school name keeps its previous text.
                            for (DeptInfoBean.DataBean bean : deptInfoBean.getData()) {
                                if (deptId == bean.getDeptId()) {
                                    Log.e(TAG,"someone::"+bean.getName());
                                    tvResourceSchoolName.setText(bean.getName());
                                }
                            }
                        },
                        throwable -> throwable.printStackTrace()
                );
    }
}
