/*
 * Lets the user write text and attach up to nine images for an activity whose id arrives in the
 * launching intent, then submits them as one experience entry. Picked images are kept in
 * localMedias and mirrored in myLocalMedias as grid tiles, followed by an add tile while fewer
 * than nine are chosen. Every change to the selection uploads all selected images again, one
 * request each, and each response appends its returned key to imageurl. Submitting needs non-empty
 * text and at least one key per selected image; it then sends the comma-joined keys and closes the
 * screen on success.
 */
package com.example.ldb.my.mytask;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.social.adapter.PostTopicAdapter;
import com.example.ldb.social.bean.MyLocalMediaBean;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.liss.baselibrary.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.ruffian.library.RTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：上传治理经验的界面
 */
public class UploadTaskDetailActivity extends RxBaseActivity {
    @BindView(R.id.iv_my_resource_reback_arrow)
    ImageView ivMyResourceRebackArrow;
    @BindView(R.id.et_resource_upload)
    EditText etResourceUpload;
    @BindView(R.id.rv_post_topic_resource)
    RecyclerView rvPostTopicResource;
    @BindView(R.id.rtv_upload_resource)
    RTextView rtvUploadResource;
    /**
     * Created lazily by getAdapter, which also sets up the grid and both click handlers.
     */
    private PostTopicAdapter postTopicAdapter;
    /**
     * Grid tiles: type 1 wraps a picked image and type 2 is the add tile, which is kept last, so
     * image tile positions 0..n-1 match indices in localMedias.
     */
    private List<MyLocalMediaBean> myLocalMedias = new ArrayList<>();
    /**
     * Current selection as returned by the picker; it is also handed back to the picker as its
     * preselection and used for preview and upload.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    private RequestOptions requestOptions;
    private int themeId = R.style.picture_default_style;
    private boolean isAndroidQ;
    private static final String TAG = "UploadTaskDetailActivit";
    private String moduleId = "";
    private String Id;
    /**
     * Comma-prefixed list of uploaded keys, e.g. ",k1,k2" after two successful uploads; it is
     * emptied whenever the selection changes.
     */
    private String imageurl = "";
    private String videourl = "";
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_upload_detail_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Must be a numeric string, because the submit handler passes it to Integer.parseInt,
        // which throws otherwise.
        Id = intent.getStringExtra("ActivityId");
        initView();
        initData();
    }

    private void initData() {
        // Decides which file path uploadPicture reads for an image that was not compressed.
        isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private void initView() {
        // 2: 添加按钮
        myLocalMedias.add(new MyLocalMediaBean(2, null));
        getAdapter().setNewData(myLocalMedias);
    }

    private PostTopicAdapter getAdapter() {
        // Built only on the first call; later calls return the same adapter.
        if (null == postTopicAdapter) {
            //1.创建gridlayoutmanager
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
            rvPostTopicResource.setLayoutManager(gridLayoutManager);
            rvPostTopicResource.setHasFixedSize(true);
            rvPostTopicResource.setNestedScrollingEnabled(false);
            postTopicAdapter = new PostTopicAdapter(null);
            postTopicAdapter.bindToRecyclerView(rvPostTopicResource);
            postTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The add tile opens the picker; an image tile opens the preview at the same
                    // position, which is also its index in localMedias.
                    int itemType = postTopicAdapter.getData().get(position).getItemType();
                    if (itemType == 2) {
                        openPhotoAlbum();//打开相册
                    } else {//打开预览
                        openPreview(position);
                    }
                }
            });
            postTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //删除已经选择的照片
                    if (localMedias.size() == 9) {
                        postTopicAdapter.remove(position);
                        // Removing the same position from both lists keeps tiles and selection
                        // aligned.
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
     * 预览图片
     *
     * @param position
     */
    private void openPreview(int position) {
        // Valid only because image tiles come before the add tile, so a tile position is a
        // localMedias index.
        LocalMedia media = localMedias.get(position);
        int mediaType = PictureMimeType.getMimeType(media.getMimeType());
        // Images and unrecognised types open the swipeable preview of the whole selection,
        // starting at position; video and audio play the single file's path.
        switch (mediaType) {
            case PictureConfig.TYPE_IMAGE://图片
                PictureSelector.create(UploadTaskDetailActivity.this)
                        .themeStyle(themeId)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, localMedias);
                break;
            case PictureConfig.TYPE_VIDEO://视频
                PictureSelector.create(UploadTaskDetailActivity.this)
                        .externalPictureVideo(media.getPath());
                break;
            case PictureConfig.TYPE_AUDIO://音频
                PictureSelector.create(UploadTaskDetailActivity.this)
                        .externalPictureAudio(media.getPath());
                break;
            default:
                PictureSelector.create(UploadTaskDetailActivity.this)
                        .themeStyle(themeId)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, localMedias);
                break;
        }
    }

    /**
     * return LocalMedia's type
     *
     * @param localMedia
     * @return int
     */
    private int getType(LocalMedia localMedia) {
        return PictureMimeType.getMimeType(localMedia.getMimeType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                Map<String, String> paramsMap = new HashMap<>();

                // Replaces the whole selection, because openPhotoAlbum preselects the current one
                // and the picker returns the full set.
                localMedias = PictureSelector.obtainMultipleResult(data);
                // Tiles are rebuilt from scratch for the new selection.
                myLocalMedias.clear();
                //没有选择图片返回
                // An empty result empties the selection: only the add tile is left, and no key.
                if (localMedias.isEmpty()) {
                    imageurl = "";
                    myLocalMedias.add(new MyLocalMediaBean(2, null));
                    getAdapter().setNewData(myLocalMedias);
                    return;
                }
                getType(localMedias.get(0));
                rvPostTopicResource.setVisibility(View.VISIBLE);
                /**
                 * 1.选择图片之后组装一个对象方便适配器类处理
                 * 2.图片添加到适配器中渲染
                 */
                for (LocalMedia localMedia : localMedias) {
                    myLocalMedias.add(new MyLocalMediaBean(
                            1, localMedia));
                }
                //图片长度小于9 添加一个ADD按钮
                // The picker returns the whole set and every item is uploaded again, so earlier keys are dropped.
                imageurl = "";
                // Uploads start before the tiles are set; their responses fill imageurl later on
                // the main thread.
                uploadPicture();
                // E.g. 4 images give 5 tiles, while 9 images give 9 tiles and no way to pick more
                // until one is deleted.
                if (localMedias.size() < 9) {
                    myLocalMedias.add(
                            new MyLocalMediaBean(2, null));
                }
                getAdapter().setNewData(myLocalMedias);
            }
        }
    }

    /**
     * 上传图片至服务器，拼接返回的地址
     */
    private void uploadPicture() {
        // Sends one multipart request per image without waiting for the previous one, so responses
        // can complete in any order.
        for (LocalMedia localMedia : localMedias) {
            String path;

            // Uses the compressed output when there is one (the picker is set to compress),
            // otherwise the Android Q copied path, otherwise the original path.
            if (localMedia.isCompressed()) {
                path = localMedia.getCompressPath();
            } else if (isAndroidQ) {
                path = localMedia.getAndroidQToPath();
            } else {
                path = localMedia.getPath();
            }
            File file = new File(path);
            // The result is only logged; the request is built whether or not the file exists.
            if (file.exists() && file.length() != 0) {
                Log.e(TAG, "devtag::" + "文件存在");
            } else {
                Log.e(TAG, "devtag::" + "文件不存在");
            }
            MultipartBody pictureBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("image/*"), file))
                    .build();
            RetrofitHelper.getService().uploadPictures(ACacheUtils.getInstance().getToken(), pictureBody)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadReponseBean -> {
                        // Exceptions while reading the response, such as missing data, are caught
                        // and printed, so that response adds no key.
                        try {
                            hideProgressBar();
                            // The leading comma comes from here: the first response turns "" into
                            // ",k1".
                            imageurl = imageurl + "," + uploadReponseBean.getData().getNameKey();
                            Log.e(TAG, "devtag::imageurlkankanwangshang传递的" + imageurl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        hideProgressBar();
                        ToastUtils.showShort("上传图片失败，请重试");
                    });
        }
    }

    @OnClick({R.id.rtv_upload_resource, R.id.iv_my_resource_reback_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_upload_resource:
                // 上传治理经验
                if (etResourceUpload.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                // Holds one key per picked image only once every upload response has been handled.
                if (imageurl.isEmpty() || imageurl.split(",").length - 1 < localMedias.size()) {
                    ToastUtils.showLong("请上传图片");
                    return;
                }
                int activityId = Integer.parseInt(Id);
                String content = etResourceUpload.getText().toString().trim();
                String url = imageurl;
                // Drops the leading comma, so ",k1,k2" is sent as "k1,k2".
                addExperience(activityId, content, url.substring(1, url.length()));
                break;
            case R.id.iv_my_resource_reback_arrow:
                // 关闭界面
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 添加治理经验接口
     */
    private void addExperience(int activityId, String content, String images) {
        RetrofitHelper.getService().addExperience(ACacheUtils.getInstance().getToken(), activityId, content, images)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataRsBean -> {
                    // Only a true data flag confirms and closes; a false flag leaves the screen
                    // open with no message.
                    if (noDataRsBean.isData()) {
                        ToastUtils.showLong("上传成功");
                        // Tells other EventBus subscribers that the experience was uploaded.
                        EventBus.getDefault().post( new EventMessage<String>("SHANGCHUANZHILIAOCHENGGONG"));
                        finish();
                        return;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 打开相册
     */
    private void openPhotoAlbum() {
        // Images only, at most nine, compressed at quality 50; the current selection is
        // preselected, so the result handled in onActivityResult is the full new set.
        PictureSelector.create(UploadTaskDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(9)
                .compress(true)
                .compressQuality(50)
                .selectionMedia(localMedias)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


}
