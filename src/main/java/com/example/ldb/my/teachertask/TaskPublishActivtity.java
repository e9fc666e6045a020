/*
 * Collects a task form for publishing: a title, description and address, a category from two radio
 * buttons, start and end times from one shared time picker dialog, a set of classes from a popup,
 * and up to nine images. Picked images are shown in a three-column grid whose rows mirror
 * localMedias, with an add tile appended while fewer than nine are picked. Every change to the
 * selection uploads all images again, one request each, and each returned key is appended to
 * imageurl. The publish button checks every field, including that one key has arrived per image.
 * It then sends the whole form in a single request and closes the screen when the server reports
 * success.
 */
package com.example.ldb.my.teachertask;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.social.adapter.PostTopicAdapter;
import com.example.ldb.social.bean.MyLocalMediaBean;
import com.example.ldb.social.bean.UploadReponseBean;
import com.example.ldb.utils.xpupop.ClassSelectedPop;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ruffian.library.RTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The form state lives in fields shared by the picker result, the grid click handlers, the upload
 * responses and the publish check. All the callbacks shown run on the main thread, because request
 * results are observed on AndroidSchedulers.mainThread().
 */
public class TaskPublishActivtity extends RxBaseActivity {

    @BindView(R.id.title_bar_my_publish)
    RelativeLayout titleBarMyPublish;
    @BindView(R.id.rv_my_publish_address)
    RelativeLayout rvMyPublishAddress;
    @BindView(R.id.tv_task_start_time)
    TextView tvTaskStartTime;
    @BindView(R.id.tv_task_end_time)
    TextView tvTaskEndTime;
    @BindView(R.id.rtv_publish_task)
    RTextView rtvPublishTask;
    @BindView(R.id.rv_my_publish_start_time)
    RelativeLayout rvMyPublishStartTime;
    @BindView(R.id.iv_my_publish_arrow)
    ImageView ivMyPublishArrow;
    @BindView(R.id.rv_my_publish_end_time)
    RelativeLayout rvMyPublishEndTime;
    @BindView(R.id.nsv_home_new)
    NestedScrollView nsvHomeNew;
    @BindView(R.id.tv_publish_task_title)
    TextView tvPublishTaskTitle;
    @BindView(R.id.et_input_task_name)
    EditText etInputTaskName;
    @BindView(R.id.tv_huodongmiaoshi)
    TextView tvHuodongmiaoshi;
    @BindView(R.id.et_huodong_miaoshu)
    EditText etHuodongMiaoshu;
    @BindView(R.id.et_input_address)
    EditText etInputAddress;
    @BindView(R.id.radio_must)
    RadioButton radioMust;
    @BindView(R.id.radio_self)
    RadioButton radioSelf;
    @BindView(R.id.rv_post_publish_task)
    RecyclerView rvPostPublishTask;
    @BindView(R.id.tv_publish_task_type)
    TextView tvPublishTaskType;
    @BindView(R.id.tv_publish_task_start_time)
    TextView tvPublishTaskStartTime;
    @BindView(R.id.tv_publish_task_end_time)
    TextView tvPublishTaskEndTime;
    @BindView(R.id.tv_publish_task_address)
    TextView tvPublishTaskAddress;
    @BindView(R.id.tv_publish_task_class)
    TextView tvPublishTaskClass;
    @BindView(R.id.tv_class_id)
    TextView tvClassId;
    @BindView(R.id.rv_my_publish_class)
    RelativeLayout rvMyPublishClass;
    /**
     * Built once in initTimePicker and shared by both time rows; the row view passed to show tells
     * onTimeSelect which field to fill.
     */
    private TimePickerView pvTime;
    /**
     * Created lazily by getAdapter, which also configures the grid and attaches its click
     * handlers.
     */
    private PostTopicAdapter postTopicAdapter;

    /**
     * Grid rows: type 1 wraps a picked media item and type 2 is the add tile. Media rows come
     * first, in the same order as localMedias, so a media row's grid position is also its index in
     * localMedias.
     */
    private List<MyLocalMediaBean> myLocalMedias = new ArrayList<>();
    /**
     * Current selection; it is handed back to the picker as the preselection and iterated by
     * uploadPicture.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();

    /**
     * Set in initData; uploadPicture reads it to pick the Android Q path.
     */
    private boolean isAndroidQ;
    private int themeId = R.style.picture_default_style;
    private RequestOptions requestOptions;

    private String moduleId = "";
    /**
     * Upload keys, each prefixed with a comma, in the order the responses arrive, e.g. ",k1,k2"
     * after two successful uploads; empty means no key yet.
     */
    private String imageurl = "";
    private String videourl = "";
    /**
     * startTime and endTime are formatted by getTime as yyyy-MM-dd HH:mm:ss and stay empty until
     * the matching time is picked, which the time checks and the publish check rely on.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Kept alongside startTime so the end-time check can compare milliseconds.
     */
    private Date startDate;
    /**
     * Stays 0 until a radio button is checked; it becomes 1 for radioMust and 2 for radioSelf.
     */
    private int categoryId = 0;
    private static final String TAG = "TaskPublishActivtity";
    /**
     * Class ids from the popup with their last character dropped; an empty value means no class is
     * chosen.
     */
    private String classIds = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_publish_teacher_only;
    }

    /**
     * Order matters: initView builds the grid with the add tile and the radio listeners, initData
     * sets isAndroidQ before any upload can run, and initTimePicker builds the dialog that the
     * time rows open.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        initView();
        initData();
        initTimePicker();
    }

    private void initData() {
        isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private void initView() {
        //添加用于选择图片的加号条目
        myLocalMedias.add(new MyLocalMediaBean(2, null));
        // This first call to getAdapter creates the adapter, so the grid starts with only the add
        // tile.
        getAdapter().setNewData(myLocalMedias);
        // Only the checked event sets categoryId and unchecking changes nothing, so for both
        // buttons the value reflects whichever one was checked last.
        radioMust.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.e(TAG, "tasklog::radioMust::" + b);
                if (b) {
                    categoryId = 1;
                }
            }
        });
        radioSelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.e(TAG, "tasklog::radioSelf::" + b);
                if (b) {
                    categoryId = 2;
                }
            }
        });
    }

    private PostTopicAdapter getAdapter() {
        if (postTopicAdapter == null) {
            // Fixed three-column vertical grid, with nested scrolling turned off on the list.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            rvPostPublishTask.setLayoutManager(layoutManager);
            rvPostPublishTask.setHasFixedSize(true);
            rvPostPublishTask.setNestedScrollingEnabled(false);
            postTopicAdapter = new PostTopicAdapter(null);
            postTopicAdapter.bindToRecyclerView(rvPostPublishTask);
            postTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MyLocalMediaBean localMediaBean1 = postTopicAdapter.getData().get(position);
                    // Tapping the add tile opens the picker.
                    if (localMediaBean1.getItemType() == 2) {
                        openPhotoAlbum();
                    } else {
                        // Media rows come before the add tile, so this position is a valid index
                        // into localMedias for openPreview.
                        openPreview(position);
                    }
                }
            });
            postTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // With nine images picked the grid has no add tile, so one is appended after
                    // the removal: nine images become eight plus the add tile. Below nine, the add
                    // tile is already last and stays. The row and the media are removed at the
                    // same position, which keeps both lists aligned.
                    if (localMedias.size() == 9) {
                        postTopicAdapter.remove(position);
                        localMedias.remove(position);
                        postTopicAdapter.addData(new MyLocalMediaBean(2, null));
                    } else {
                        postTopicAdapter.remove(position);
                        localMedias.remove(position);
                    }
                    // Keys arrive in response order, so the rest is uploaded again without the deleted one.
                    imageurl = "";
                    uploadPicture();
                }
            });

        }
        return postTopicAdapter;
    }

    /**
     * 打开相册
     */
    private void openPhotoAlbum() {
        // 进入相册
        PictureSelector.create(TaskPublishActivtity.this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isWeChatStyle(true)//开启微信风格
                .maxSelectNum(9)
                .compress(true)//是否压缩
                .compressQuality(50)
                .selectionMedia(localMedias)// 传入已选图片localMedias
                .forResult(PictureConfig.CHOOSE_REQUEST); //188即requestCode
    }

    /**
     * 二次预览
     *
     * @param position
     */
    private void openPreview(int position) {
        // Looks up the media by grid position. Its type chooses the video player, the audio player
        // or the image preview, which opens on the tapped item within the whole selection.
        LocalMedia localMedia = localMedias.get(position);
        int mediaType = PictureMimeType.getMimeType(localMedia.getMimeType());
        switch (mediaType) {
            case PictureConfig.TYPE_VIDEO://视频预览
                PictureSelector.create(TaskPublishActivtity.this)
                        .externalPictureVideo(localMedia.getPath());
                break;
            case PictureConfig.TYPE_AUDIO:
                // 预览音频
                PictureSelector.create(TaskPublishActivtity.this).externalPictureAudio(localMedia.getPath());
                break;
            default:
                PictureSelector.create(TaskPublishActivtity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .openExternalPreview(position, localMedias);
                break;
        }
    }



    /**
     * 获取类型
     *
     * @param localMedia
     * @return
     */
    private int getType(LocalMedia localMedia) {
        // Maps the stored MIME type string to the picker's type constant, the same mapping
        // openPreview does inline.
        return PictureMimeType.getMimeType(localMedia.getMimeType());

    }

    /**
     * 处理选择的图片或视频进行回显
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current selection and the collected keys
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    Map<String, RequestBody> imageMap = new HashMap<>();
                    // The picker returns the whole selection, including items preselected from
                    // localMedias, so the list is replaced rather than appended to, and the grid
                    // rows are rebuilt from scratch.
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    myLocalMedias.clear();
                    // An empty result empties the selection: only the add tile is left, and no key.
                    if (localMedias.isEmpty()) {
                        imageurl = "";
                        myLocalMedias.add(new MyLocalMediaBean(2, null));
                        getAdapter().setNewData(myLocalMedias);
                        break;
                    }
                    int itemType = getType(localMedias.get(0));
                    rvPostPublishTask.setVisibility(View.VISIBLE);


                    for (LocalMedia media : localMedias) {
                        myLocalMedias.add(new MyLocalMediaBean(1, media));
                    }
                    // Runs before the add tile is appended. uploadPicture iterates localMedias,
                    // not the grid rows. The picker returns the whole selection and each image is
                    // uploaded again, so the keys collected so far are cleared.
                    imageurl = "";
                    uploadPicture();
                    if (localMedias.size() < 9) {//若图片不足9张，最后一个为添加图片
                        //添加多加一条显示加号
                        myLocalMedias.add(new MyLocalMediaBean(2, null));
                    }
                    // The rows are set after uploadPicture has started; the responses arrive later
                    // and change only imageurl, not the grid.
                    getAdapter().setNewData(myLocalMedias);
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPicture() {
        // Starts one request per picked media without waiting for the others, so responses may
        // complete in any order. Each success appends its key to imageurl. A failure adds no key,
        // which leaves the publish check short, and shows a retry toast.
        for (LocalMedia localMedia : localMedias) {
            // 压缩过则用压缩后的地址，否则用Android Q地址，Android Q以下用原地址
            String realPath = localMedia.isCompressed() ? localMedia.getCompressPath() : isAndroidQ ? localMedia.getAndroidQToPath() : localMedia.getPath();

            final File file = new File(realPath);
            // The existence check only logs; the request is built and sent either way.
            if (file.exists() && file.length() != 0) {
                Log.e(TAG, "tasklog::文件存在");
            } else {
                Log.e(TAG, "tasklog::文件不存在");
            }
            // Each file is sent in its own multipart form under the part name file, together with
            // the cached token.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            //file是上传的文件
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), photoRequestBody).build();

            Observable<UploadReponseBean> observable = RetrofitHelper.getService()
                    .uploadPictures(ACacheUtils.getInstance().getToken(), body);
            // bindToLifecycle ties the subscription to this activity. The request runs on the IO
            // scheduler and the callbacks on the main thread, so imageurl is changed only there.
            observable.compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        try {
                            hideProgressBar();
                            // Appending a comma plus the key keeps the leading comma that the
                            // count check and substring(1) expect; an exception while reading the
                            // key is printed and adds no key.
                            imageurl = imageurl + "," + bean.getData().getNameKey();
                            Log.e(TAG, "tasklog::imageurl"+"kankanwangshang传递的"+imageurl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        hideProgressBar();
                        ToastUtils.showShort("上传图片失败，请重试");
                    });

        }
    }

    /**
     * The pattern is zero-padded and fixed-width, so two results compare as strings in time order,
     * and the first 16 characters give yyyy-MM-dd HH:mm.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // A single picker serves both rows; onTimeSelect tells them apart by the id of the view
        // that was passed to show.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (v.getId() == R.id.rv_my_publish_start_time) {
                    // A start after the chosen end is refused, and the last start is kept.
                    if (!endTime.isEmpty() && getTime(date).compareTo(endTime) > 0) {
                        ToastUtils.showLong("结束时间要大于开始时间");
                        return;
                    }
                    startTime = getTime(date);
                    startDate = date;
                    // Shows only the first 16 characters, dropping the :ss part, while startTime
                    // keeps the full string for the request.
                    tvTaskStartTime.setText(startTime.substring(0,16));
                } else if (v.getId() == R.id.rv_my_publish_end_time) {
                    // startDate is only assigned when a start time is picked, so the comparison is
                    // skipped until then. An end before the start is refused, and the last end is
                    // kept.
                    if (!startTime.isEmpty()) {
                        if (startDate.getTime() > date.getTime()) {
                            ToastUtils.showLong("结束时间要大于开始时间");
                            return;
                        }
                    }
                    endTime = getTime(date);
                    tvTaskEndTime.setText(endTime.substring(0,16));
                }
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .isDialog(true) //以对话框模式显示
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The dialog and its window are each checked for null before they are restyled.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The container fills the width and sits at the bottom with no side margins; the
            // window is anchored to the bottom and dims what lies behind it lightly.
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


    /**
     * The publish button, both time rows, the class row and the back arrow all arrive here and are
     * told apart by view id.
     */
    @OnClick({R.id.rtv_publish_task, R.id.rv_my_publish_start_time, R.id.rv_my_publish_end_time, R.id.rv_my_publish_class, R.id.iv_my_publish_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_publish_task:
                // The checks run in a fixed order and stop at the first failure with a toast, so
                // each tap shows at most one message.
                String taskName = etInputTaskName.getText().toString().trim();
                if (taskName.isEmpty()) {
                    ToastUtils.showShort("请输入活动标题");
                    return;
                }
                String taskMiaoshi = etHuodongMiaoshu.getText().toString().trim();
                if (taskMiaoshi.isEmpty()) {
                    ToastUtils.showShort("请输入活动描述");
                    return;
                }
                String address = etInputAddress.getText().toString().trim();
                if (address.isEmpty()) {
                    ToastUtils.showShort("请输入活动地址");
                    return;
                }
                // 0 means neither radio button has been checked.
                if (categoryId == 0) {
                    ToastUtils.showShort("请选择活动类型");
                    return;
                }
                if (startTime.equals("") || endTime.equals("")) {
                    ToastUtils.showShort("请选择开始结束时间");
                    return;
                }
                if (classIds.equals("")) {
                    ToastUtils.showShort("请选择班级");
                    return;
                }
                // Holds one key per picked image only once every upload since the images were
                // last picked has succeeded. Non-empty guarantees the substring(1) in
                // publishActivity has a leading comma to strip.
                if (imageurl.equals("") || imageurl.split(",").length - 1 < localMedias.size()) {
                    ToastUtils.showShort("请上传封面");
                    return;
                }
                // Example for the count check above: with two images and keys ",k1,k2", split
                // gives "", "k1" and "k2", so the length 3 minus 1 is 2, which is not below 2, and
                // publishing goes ahead. With only ",k1" the count is 1, so the toast shows
                // instead.
                publishActivity();
                break;
            case R.id.rv_my_publish_start_time:
                // Passing the tapped row lets onTimeSelect know which time to set.
                pvTime.show(view);
                break;
            case R.id.rv_my_publish_end_time:
                pvTime.show(view);
                break;
            case R.id.iv_my_publish_arrow:
                finish();
                break;
            case R.id.rv_my_publish_class:
                // The popup reports ids and names through two callbacks; only the ids feed the
                // publish check, and the names are only displayed.
                new XPopup.Builder(TaskPublishActivtity.this)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        })
                        .asCustom(new ClassSelectedPop(TaskPublishActivtity.this, new ClassSelectedPop.OnClickListenerMy() {
                            @Override
                            public void submitClassIds(String classId) {
                                // Expects a non-empty string and drops its last character, e.g. if
                                // the popup passes "a,b," the stored value is "a,b".
                                Log.e(TAG, "tasklog::" + classId.substring(0, classId.length() - 1));
                                classIds = classId.substring(0, classId.length() - 1);

                            }

                            @Override
                            public void submitClassName(String className) {
                                // Follows the same rule as the ids: the last character of the name
                                // string is dropped before it is displayed.
                                tvClassId.setText(className.substring(0, className.length() - 1));
                            }
                        })).show();
                break;
            default:
                break;
        }
    }

    private void publishActivity() {
        // The text fields are read again from the views and trimmed the same way the check trimmed
        // them; imageurl.substring(1) strips the leading comma, e.g. ",k1,k2" becomes "k1,k2".
        RetrofitHelper.getService().publishActiivty(
                ACacheUtils.getInstance().getToken(),
                (etInputAddress.getText().toString().trim()),
                categoryId,
                classIds,
                imageurl.substring(1, imageurl.length()),
                endTime,
                (etHuodongMiaoshu.getText().toString().trim()),
                startTime,
                (etInputTaskName.getText().toString().trim())
        )
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only a true data flag closes the screen. A false flag leaves the form as it
                    // is with no message, and errors are only printed.
                    if (bean.isData() == true) {
                        Log.e(TAG, "tasklog::上传成功");
                        finish();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
