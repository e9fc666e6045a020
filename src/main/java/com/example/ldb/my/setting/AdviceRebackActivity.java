/*
 * A feedback screen where the user types text, picks up to nine images and submits both. The
 * picked images (localMedias) are mirrored into adapter rows (myLocalMedias), where item type 2 is
 * an add-slot tile shown while fewer than nine images are picked. After each pick or removal, each
 * remaining image is uploaded in its own request and each returned key is appended to imageurl.
 * The submit button sends the text plus those keys without the leading comma. Uploads and the
 * submit call are bound to the activity lifecycle and deliver results on the main thread.
 */
package com.example.ldb.my.setting;

import android.app.Activity;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdviceRebackActivity extends RxBaseActivity {

    private static final String TAG = "AdviceRebackActivity";

    @BindView(R.id.iv_my_advice_reback_arrow)
    ImageView ivMyAdviceRebackArrow;
    @BindView(R.id.et_advice_upload)
    EditText etAdviceUpload;
    @BindView(R.id.rv_post_topic_advice)
    RecyclerView rvPostTopicAdvice;
    @BindView(R.id.rtv_upload_advice)
    RTextView rtvUploadAdvice;
    /**
     * Adapter rows: one per picked image plus, below nine images, a trailing type-2 add-slot; the
     * position of an image row equals its index in localMedias.
     */
    private List<MyLocalMediaBean> myLocalMedias = new ArrayList<>();
    /**
     * The current selection as returned by the picker; it is also passed back to the picker so
     * earlier picks stay checked.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    private PostTopicAdapter postTopicAdapter;
    private boolean isAndroidQ;
    private RequestOptions requestOptions;
    private int themeId = R.style.picture_default_style;
    private String moduleId = "";
    /**
     * A comma-prefixed list of upload keys; for example, two uploads returning a and b give
     * ",a,b".
     */
    private String imageurl = "";
    private ArrayList<String> stringArrayList = new ArrayList<>();
    private String videourl = "";
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_advice_reback;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        // uploadPicture uses this to choose the Android Q path for uncompressed images.
        isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private void initView() {
        // Starts with only the add-slot, so the grid shows one tappable tile before any pick.
        myLocalMedias.add(new MyLocalMediaBean(2, null));
        getAdapter().setNewData(myLocalMedias);
    }

    /**
     * Builds the adapter and its three-column grid on the first call; later calls return the same
     * adapter.
     */
    private PostTopicAdapter getAdapter() {
        if (postTopicAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            rvPostTopicAdvice.setLayoutManager(manager);
            rvPostTopicAdvice.setHasFixedSize(true);
            rvPostTopicAdvice.setNestedScrollingEnabled(false);
            postTopicAdapter = new PostTopicAdapter(null);
            postTopicAdapter.bindToRecyclerView(rvPostTopicAdvice);
            postTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The add-slot opens the picker; an image tile opens a preview at that
                    // position, which matches its localMedias index because the add-slot is always
                    // last.
                    if (postTopicAdapter.getData().get(position).getItemType() == 2) {
                        openPhotoAlbum();
                    } else {
                        openPreview(position);
                    }
                }
            });
            postTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // With nine images there is no add-slot, so after a removal a new one is
                    // appended; deleting tile 4 of 9 leaves 8 images plus the slot. Below nine
                    // images the slot already exists.
                    if (localMedias.size() == 9) {
                        postTopicAdapter.remove(position);
                        localMedias.remove(position);
                        postTopicAdapter.addData(new MyLocalMediaBean(2, null));
                    } else {
                        postTopicAdapter.remove(position);
                        localMedias.remove(position);
                    }
                    // The remaining images are uploaded again, so the deleted one's key is dropped.
                    uploadPicture();
                }
            });


        }
        return postTopicAdapter;
    }


    /**
     * Images open the library's gallery preview over the whole selection, starting at position;
     * video and audio play the single file by its path.
     */
    private void openPreview(int position) {
        LocalMedia localMedia = localMedias.get(position);
        int type = PictureMimeType.getMimeType(localMedia.getMimeType());
        switch (type) {
            default:
                PictureSelector.create(this)
                        .themeStyle(themeId)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, localMedias);
                break;
            case PictureConfig.TYPE_VIDEO:
                PictureSelector.create(this).externalPictureVideo(localMedia.getPath());
                break;
            case PictureConfig.TYPE_AUDIO:
                PictureSelector.create(this).externalPictureAudio(localMedia.getPath());
                break;
        }
    }

    /**
     * Maps the media's MIME string to the picker library's type constants.
     */
    private int getType(LocalMedia media) {
        return PictureMimeType.getMimeType(media.getMimeType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the selection and the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片
                    Map<String, String> param = new HashMap<>();
                    // The picker returns the full selection, not just additions, so the list is
                    // replaced and the rows are rebuilt from scratch.
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    myLocalMedias.clear();
                    // An empty result returns after the rows were cleared but before the adapter
                    // is given new data.
                    if (localMedias.isEmpty()) {
                        return;
                    } else {
                        int type = getType(localMedias.get(0));
                        rvPostTopicAdvice.setVisibility(View.VISIBLE);
                        for (LocalMedia temp : localMedias) {
                            myLocalMedias.add(new MyLocalMediaBean(PictureConfig.TYPE_IMAGE, temp));
                        }
                        // Uploading reads localMedias, not the rows, so the add-slot appended next
                        // is never sent.
                        uploadPicture();
                        // Nine images reach the picker's maximum, so no add-slot is offered.
                        if (localMedias.size() < 9) {
                            myLocalMedias.add(new MyLocalMediaBean(2, null));
                        }
                        getAdapter().setNewData(myLocalMedias);
                    }
                    break;
            }
        }
    }

    /**
     * Sends each selected image as a multipart "file" part with the cached token. Keys arrive
     * asynchronously in completion order, so the order in imageurl can differ from the selection
     * order.
     */
    private void uploadPicture() {
        // Each success appends ",key": start from no keys, so keys of earlier picks do not pile up.
        imageurl = "";
        for (LocalMedia localMedia : localMedias) {
            // Prefers the compressed copy, otherwise uses the Android Q path, or below Android Q the
            // original path. The existence check only logs, and the upload is sent either way.
            String path = localMedia.isCompressed() ? localMedia.getCompressPath() : isAndroidQ ? localMedia.getAndroidQToPath() : localMedia.getPath();
            File file = new File(path);
            if (file.exists() && file.length() != 0) {
                Log.e(TAG, "devname::文件存在");
            } else {
                Log.e(TAG, "devname::文件不存在");
            }
            MultipartBody multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                    .build();
            // Each request runs on the io scheduler, and its result is handled on the main thread,
            // where imageurl is changed.
            RetrofitHelper.getService().uploadPictures(ACacheUtils.getInstance().getToken(), multipartBody)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                                try {
                                    hideProgressBar();
                                    // A response without data or a key throws here and is only
                                    // printed, so that image's key is left out.
                                    imageurl = imageurl + "," + bean.getData().getNameKey();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }, throwable -> {
                                // A failed upload shows a retry toast; the other images' requests
                                // carry on independently.
                                hideProgressBar();
                                ToastUtils.showShort("上传图片失败，请重试");
                            }
                    );
        }
    }

    @OnClick({R.id.iv_my_advice_reback_arrow, R.id.rtv_upload_advice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_advice_reback_arrow:
                finish();
                break;
            case R.id.rtv_upload_advice:
                // Blank or whitespace-only text is refused with a toast, and nothing is sent.
                if (etAdviceUpload.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入内容");
                } else {
                    // drop the leading comma of the collected image keys
                    addFeedBack(etAdviceUpload.getText().toString().trim(),
                            imageurl.isEmpty() ? "" : imageurl.substring(1, imageurl.length()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens an images-only picker limited to nine, compressing at quality 50, with the current
     * selection preselected. The result arrives in onActivityResult under CHOOSE_REQUEST.
     */
    private void openPhotoAlbum() {
        PictureSelector.create(AdviceRebackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(9)
                .compress(true)
                .compressQuality(50)
                .selectionMedia(localMedias)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Sends the text and the comma-separated keys with the cached token. Only a response whose
     * data is true shows success and closes the screen; other responses and errors leave it open.
     */
    private void addFeedBack(String content, String imageurl) {
        RetrofitHelper.getService().addFeedBack(com.example.ldb.api.ACacheUtils.getInstance().getToken(), content, imageurl)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            if (bean.isData()) {
                                ToastUtils.showLong("意见反馈成功");
                                finish();
                            }
                        },
                        e -> {
                            e.printStackTrace();
                        });
    }

}
