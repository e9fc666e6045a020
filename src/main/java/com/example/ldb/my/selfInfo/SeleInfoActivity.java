/*
 * Shows the signed-in user's profile and lets the user change the avatar, sex and birthday, or
 * open the name editor. getUserInfo fills the views, stores the profile in dataBean and chains
 * getDeptList to show the matching department name. Every edit sends a full update built from
 * dataBean with one field replaced, and a response of 1 triggers another getUserInfo. An avatar
 * change runs from the gallery or camera result to uploadPicture and then changeAvatar. Its
 * success event, like the one from ChangeNameActivity, comes back through onEventBus and reloads
 * the profile.
 */
package com.example.ldb.my.selfInfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.bean.DeptInfoBean;
import com.example.ldb.my.bean.UserInfoBeam;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.utils.xpupop.ChangeUserTouXiangPop;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.liss.baselibrary.utils.GlideEngine;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeleInfoActivity extends RxBaseActivity {
    @BindView(R.id.login_tool_bar)
    CustomToolBar loginToolBar;
    @BindView(R.id.iv_self_info_touxiang)
    ImageView ivSelfInfoTouxiang;
    @BindView(R.id.tv_self_name_show)
    TextView tvSelfNameShow;
    @BindView(R.id.tv_self_sex_show)
    TextView tvSelfSexShow;
    @BindView(R.id.tv_self_birthday_show)
    TextView tvSelfBirthdayShow;
    @BindView(R.id.rv_self_info_school)
    RelativeLayout rvSelfInfoSchool;
    @BindView(R.id.rv_self_info_name)
    RelativeLayout rvSelfInfoName;
    @BindView(R.id.rv_self_info_learnid)
    RelativeLayout rvSelfInfoLearnid;
    @BindView(R.id.rv_self_info_class)
    RelativeLayout rvSelfInfoClass;
    @BindView(R.id.rv_self_info_sex)
    RelativeLayout rvSelfInfoSex;
    @BindView(R.id.rv_self_info_birth)
    RelativeLayout rvSelfInfoBirth;
    @BindView(R.id.rv_self_info_phone)
    RelativeLayout rvSelfInfoPhone;
    @BindView(R.id.tv_dept_name_show)
    TextView tvDeptNameShow;
    @BindView(R.id.tv_selfid)
    TextView tvSelfid;
    @BindView(R.id.tv_self_phone_number)
    TextView tvSelfPhoneNumber;
    @BindView(R.id.tv_school_name_show)
    TextView tvSchoolNameShow;
    @BindView(R.id.tv_learnid_show)
    TextView tvLearnidShow;
    @BindView(R.id.tv_class_name_show)
    TextView tvClassNameShow;
    private static final String TAG = "SeleInfoActivity";
    /**
     * Starts as an empty bean and is replaced by each successful getUserInfo. It supplies the
     * unchanged fields of every update and is sent to ChangeNameActivity as the "content" extra,
     * which that screen reads back with getSerializableExtra.
     */
    UserInfoBeam.DataBean dataBean = new UserInfoBeam.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initData();

    }

    /**
     * Holds the latest picker result. It is also handed back to the gallery as the
     * already-selected items, and each camera or gallery result replaces it.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();

    private void initData() {
        // The profile request is asynchronous, so both pickers are built before any profile
        // arrives.
        getUserInfo();
        initTimePicker();
        // The two options go into sexs before initNoLinkOptionsPicker passes the list to the
        // picker. The select callback later reads the chosen entry back from the same list, so
        // index 0 is always the first option added.
        sexs.add("男");
        sexs.add("女");
        initNoLinkOptionsPicker(sexs);
    }

    /**
     * Fetches the profile with the cached token and fills the field views on the main thread. It
     * runs at start, after each successful edit, and on REFRESH_User_AVATAR, so all server
     * refreshes of this screen go through it. Errors are only printed.
     */
    private void getUserInfo() {
        RetrofitHelper.getService().getUserInfo(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beam -> {//获取个人信息
                    dataBean = beam.getData();
                    MyUtils.setUserPic(this,ivSelfInfoTouxiang,beam.getData().getAvatar());//个人头像
                    tvSelfNameShow.setText(beam.getData().getRealName());//姓名
                    // A null sex is displayed as the first option, while dataBean itself keeps
                    // null.
                    if (beam.getData().getSex()==null){
                        tvSelfSexShow.setText("男");
                    }else {
                        tvSelfSexShow.setText(beam.getData().getSex());//性别
                    }
                    if (beam.getData().getBirthday()==null){
                        tvSelfBirthdayShow.setText("2020-01-01");
                    }else {
                        // Keeps the first 10 characters, turning the yyyy-MM-dd HH:mm:ss form that
                        // getTime sends into yyyy-MM-dd.
                        tvSelfBirthdayShow.setText(beam.getData().getBirthday().substring(0,10));//生日
                    }
                    // Needs the user's deptId, so the department request starts only after the
                    // profile arrives. Its result fills the school view separately from the lines
                    // below.
                    getDeptList(beam.getData().getDeptId());
                    tvDeptNameShow.setText(""+beam.getData().getDepartmentName());//学院
                    tvClassNameShow.setText(""+beam.getData().getClassName());//班级
                    tvLearnidShow.setText(""+beam.getData().getPartyNumber());//学号
                    tvSelfPhoneNumber.setText(beam.getData().getPhone());//手机号

                }, e -> e.printStackTrace());
    }

    /**
     * Loads the whole department list and scans all of it for entries whose id equals deptId. Each
     * match overwrites the school text, so with duplicates the last match wins. With no match, the
     * view keeps its previous text.
     */
    private void getDeptList(int deptId) {
        RetrofitHelper.getService().getDeptInfoList(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<DeptInfoBean.DataBean> list = bean.getData();
                    for (DeptInfoBean.DataBean shinfo :
                            list) {
                        if (deptId == shinfo.getDeptId()) {
                            //该学院别的ID等于用户的部门ID
                            Log.e(TAG, "devtag::" + shinfo.getName());
                            tvSchoolNameShow.setText(shinfo.getName());
                        }
                    }


                }, e -> e.printStackTrace());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_self_info;
    }

    @OnClick({R.id.rv_selef_info_detail_user,
            R.id.rv_self_info_birth,
            R.id.rv_self_info_name,
            R.id.rv_self_info_sex,
            R.id.rv_self_info_phone})
    public void onViewClicked(View view) {
        // The avatar row opens a popup that offers the camera or the gallery. The name row opens
        // ChangeNameActivity with the current dataBean. The sex and birthday rows show the pickers
        // built in initData, and the phone row does nothing.
        switch (view.getId()) {
            case R.id.rv_selef_info_detail_user:
                //个人头像
                new XPopup.Builder(SeleInfoActivity.this).autoOpenSoftInput(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        })
                        .asCustom(new ChangeUserTouXiangPop(this, new ChangeUserTouXiangPop.OnClickListenerMy() {
                            @Override
                            public void OnOPenxiangji() {
                                openCamera();

                            }

                            @Override
                            public void OnOpenxiangce() {
                                openPhotoAlbum();

                            }
                        }))
                        .show();
                break;
            case R.id.rv_self_info_name:

                //姓名
                startActivity(new Intent(this, ChangeNameActivity.class).putExtra("content", dataBean));


                break;
            case R.id.rv_self_info_sex:
                //性别
                pvNoLinkOptions.show();
                break;
            case R.id.rv_self_info_birth:
                //生日
                pvTime.show();
                break;
            case R.id.rv_self_info_phone://暂时不做

                break;
        }
    }

    private ArrayList<String> sexs = new ArrayList<>();

    /**
     * Builds a one-level picker over schoolsv, which is the sex list here. Picking index 1 shows
     * schoolsv.get(1) and sends that same string as the new sex.
     */
    private void initNoLinkOptionsPicker(ArrayList<String> schoolsv) {// 条件选择器
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = schoolsv.get(options1);
                // The choice is shown before the server confirms. If the response is not 1, the
                // screen keeps the new value while dataBean keeps the old one.
                tvSelfSexShow.setTextColor(getColor(R.color.black));
                tvSelfSexShow.setText(schoolsv.get(options1));
                changeUserInfo_sex(schoolsv.get(options1));
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                })
                .setItemVisibleCount(3) //设置可见数目
                .build();

        // No linked data is given, so only options1 means anything in the select callback.
        pvNoLinkOptions.setNPicker(schoolsv, null, null);//只使用第一级数据

    }

    /**
     * Sends the same full update as the other edits, with sex replaced and every other field taken
     * from dataBean, including the birthday string as last loaded.
     */
    private void changeUserInfo_sex(String sex) {//更改性别
        RetrofitHelper.getService()
                .updateUserInfo(ACacheUtils.getInstance().getToken(),
                        dataBean.getBirthday(),
                        "" + dataBean.getDeptId(),
                        "" + dataBean.getPartyNumber(),
                        "" + dataBean.getPhone(),
                        dataBean.getRealName(),
                        sex,
                        dataBean.getUsername())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Log.e(TAG, "devtag::" + bean.getData());
                    // Only a response of 1 reloads the profile here; other values leave the screen
                    // as it is.
                    if (bean.getData() == 1) {//更改了即刷新界面
                        getUserInfo();
                    }
                }, e -> e.printStackTrace());
    }

    //    更改生日
    private TimePickerView pvTime;

    /**
     * Sends the birthday string made by getTime, with the rest taken from dataBean. On a response
     * of 1, getUserInfo reloads and the birthday view shows the first 10 characters. Unlike the
     * sex picker, nothing is displayed before the response.
     */
    private void changeUserInfo(String birthday) {
        RetrofitHelper.getService()
                .updateUserInfo(ACacheUtils.getInstance().getToken(),
                        birthday,
                        "" + dataBean.getDeptId(),
                        "" + dataBean.getPartyNumber(),
                        "" + dataBean.getPhone(),
                        dataBean.getRealName(),
                        dataBean.getSex(),
                        dataBean.getUsername())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Log.e(TAG, "devtag::" + bean.getData());
                    if (bean.getData() == 1) {//更改了即刷新界面
                        getUserInfo();
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Built in initNoLinkOptionsPicker during initData and shown from the sex row.
     */
    private OptionsPickerView pvNoLinkOptions;

    /**
     * 打开相册
     */
    private void openPhotoAlbum() {
        // Opens an image-only gallery that allows one pick, compressed at quality 50, with
        // localMedias shown as already selected. The result returns to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .compress(true)
                .compressQuality(50)
                .selectionMedia(localMedias)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Takes a single photo without the compress option. The result returns under
        // REQUEST_CAMERA.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches replace localMedias with the picker's result list and upload only its
        // first entry. A resultCode other than RESULT_OK does nothing.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://相册
                if (resultCode == RESULT_OK) {
                    localMedias.clear();
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    Log.e(TAG, "devtag::List::xiangce" + MyUtils.listToString(localMedias));
                    // An empty gallery result stops here, before get(0) is reached.
                    if (localMedias.isEmpty()) return;
                    uploadPicture(localMedias.get(0));//选择第一位上传

                }
                break;
            case PictureConfig.REQUEST_CAMERA://相机
                if (resultCode == RESULT_OK) {
                    localMedias.clear();
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    Log.e(TAG, "devtag::List::xiangji" + MyUtils.listToString(localMedias));
                    uploadPicture(localMedias.get(0));

                }
                break;
        }
    }

    private void uploadPicture(LocalMedia uri) {
        String filePath;
        // Gallery picks are compressed, so they use the compress path. Otherwise the Android Q
        // copy path is used, or below Android 10, where there is none, the picked file's path.
        if (uri.isCompressed()) {
            filePath = uri.getCompressPath();
        } else {
            filePath = SdkVersionUtils.checkedAndroid_Q() ? uri.getAndroidQToPath() : uri.getPath();
        }
        File file = new File(filePath);
        // The existence check only logs, and the upload goes ahead either way.
        if (file.exists() && file.length() != 0) {
            //文件存在
            Log.e(TAG, "devtag::文件存在");
        } else {
            Log.e(TAG, "devtag::文件不存在");
        }
        //创建一个mulitpartbody.Build 设置类型，文件名，文件
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        MultipartBody multipartBody = builder.build();
        RetrofitHelper.getService().uploadPictures(ACacheUtils.getInstance().getToken(), multipartBody)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadReponseBean -> {
                    try {

                        hideProgressBar();
                        changeAvatar(uploadReponseBean.getData().getNameKey());
                        Log.e(TAG, "devtag::imageurlkankanwangshang传递的" + uploadReponseBean.getData().getNameKey());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }, throwable -> {
                    // Both the success and failure paths call hideProgressBar. Only the failure
                    // path tells the user.
                    hideProgressBar();
                    ToastUtils.showShort("上传图片失败，请重试");

                });
    }

    /**
     * Points the account's avatar at the uploaded nameKey. A true response shows a toast and posts
     * REFRESH_User_AVATAR. This activity receives that event too and reloads the profile, so the
     * new picture appears here as well.
     */
    private void changeAvatar(String nameKey) {
        RetrofitHelper.getService().changeAvatar(ACacheUtils.getInstance().getToken(), nameKey)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isData()) {
                        ToastUtils.showLong("更改成功");
                        EventBus.getDefault().post(new EventMessage<>("REFRESH_User_AVATAR"));//通知刷新数据
                    }
                }, e -> e.printStackTrace());
    }

    @Override
    public void onEventBus(EventMessage message) {
        String tag = message.getAction();
        switch (tag) {
            case "REFRESH_User_AVATAR":
                //通知刷新个人头像
                getUserInfo();
                break;
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }


    /**
     * Formats the picked date as yyyy-MM-dd HH:mm:ss in the default time zone. The picker hides
     * hours and minutes, but the full pattern is still sent, with the time part from the Date the
     * picker returns.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Builds a year-month-day picker shown as a dialog. onTimeSelect fires when a date is
     * confirmed and sends the birthday update straight away.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");

                changeUserInfo(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Stretches the dialog container to full width at the bottom and makes the window slide in
        // from the bottom with a 0.3 dim. The null checks mean the picker is still shown, without
        // this styling, if no dialog or window is returned.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
}
