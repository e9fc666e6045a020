/*
 * Lets the user write a post with text and either up to nine images or one video, uploading the
 * chosen media as soon as it is picked and then submitting the post. The "type" intent extra
 * decides which picker the grid's add tile opens. For images, the picker result fills the grid and
 * starts one upload per image, and each returned key is appended to imageurl. For a video, the
 * picker result shows a thumbnail, compresses the video to destPath and uploads it into videourl,
 * then uploads a captured frame into firstFrame. The post button calls postPosts, which sends a
 * text-only, image or video post once the needed keys exist, then broadcasts an EventBus message
 * and closes the screen.
 */
package com.example.ldb.social;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.social.adapter.PostTopicAdapter;
import com.example.ldb.social.bean.MyLocalMediaBean;
import com.example.ldb.utils.DateUtils;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.view.StatusBarHeightView;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.liss.baselibrary.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.ruffian.library.RTextView;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostTextPictureForunactivity extends RxBaseActivity {
    @BindView(R.id.sbhv_home_my)
    StatusBarHeightView sbhvHomeMy;
    @BindView(R.id.et_post_topic_content)
    EditText etPostTopicContent;
    @BindView(R.id.rv_post_topic)
    RecyclerView rvPostTopic;
    @BindView(R.id.tv_post_topic_cancel_socail)
    ImageView tvPostTopicCancelSocail;
    @BindView(R.id.rtv_post_topic_post)
    RTextView rtvPostTopicPost;
    private static final String TAG = "PostTextPictureForunact";
    /**
     * Grid items. Type 1 wraps a selected media item and type 2 (with null media) is the add tile.
     * The add tile is kept last, so a type-1 item's adapter position is also its index in
     * localMedias.
     */
    private List<MyLocalMediaBean> myLocalMedias = new ArrayList<>();
    /**
     * The current picker selection, replaced as a whole on each picker result. It is passed back
     * through selectionMedia so earlier picks show as already selected.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    private int themeId = R.style.picture_default_style;
    private String moduleId = "";
    private PostTopicAdapter postTopicAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Built once when the activity starts, so every video compression in this instance writes
        // to the same file in outputDir. The timestamp uses the locale from getLocale.
        destPath = outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale())
                .format(new Date()) + ".mp4";
        // Callers must pass the "type" extra: "0" selects the video flow and any other value the
        // image flow. Without it, equals is called on null.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            Log.e(TAG, "devlog::视屏");
        } else {
            Log.e(TAG, "devlog::图片");
        }
        initView();
        initData();
    }

    private void initData() {
        // Decides whether selected files are read through getAndroidQToPath or getPath, in
        // uploadPicture, uploadVideo and the compression call.
        isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
        // Used only for the video thumbnail in onActivityResult.
        requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private void initView() {
        // Seeds the grid with just the add tile, so an empty post still offers the picker.
        myLocalMedias.add(new MyLocalMediaBean(2, null));
        getAdapter().setNewData(myLocalMedias);
    }

    /**
     * Creates the adapter and configures the RecyclerView on the first call only; later calls
     * return the same adapter. Both click listeners read the shared localMedias list and this
     * adapter.
     */
    private PostTopicAdapter getAdapter() {
        if (postTopicAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
            rvPostTopic.setLayoutManager(layoutManager);
            rvPostTopic.setHasFixedSize(true);
            rvPostTopic.setNestedScrollingEnabled(false);
            // Starts with no data; initView and onActivityResult supply the items through
            // setNewData.
            postTopicAdapter = new PostTopicAdapter(null);
            postTopicAdapter.bindToRecyclerView(rvPostTopic);
            postTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // item type 2 is the "add" button
                    if (postTopicAdapter.getData().get(position).getItemType() == 2) {
                        if (type.equals("0")) {
                            openPhotoAlbumvideo();
                        } else {
                            openPhotoAlbumImage();
                        }
                    } else {
                        // Uses the adapter position as an index into localMedias, which holds
                        // because the add tile is always the last item.
                        openPreview(position);
                    }
                }
            });
            postTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Nine images means the grid has no add tile. For example, with 9 selected,
                    // deleting position 3 leaves 8 images, and the add tile is appended at
                    // position 8.
                    if (localMedias.size() == 9) {
                        postTopicAdapter.remove(position);
                        // Removing the same index from both lists keeps grid positions aligned
                        // with localMedias.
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

    private void openPreview(int position) {
        LocalMedia media = localMedias.get(
                position);
        // The picker's type code selects the viewer: audio and video open an external player on
        // the item's path, and anything else opens the image preview at this position over the
        // whole selection.
        int mimeType = PictureMimeType.getMimeType(media.getMimeType());
        switch (mimeType) {
            default:
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, localMedias);
                break;
            case PictureConfig.TYPE_AUDIO:
                PictureSelector.create(this).externalPictureAudio(media.getPath());
                break;
            case PictureConfig.TYPE_VIDEO:
                PictureSelector.create(this).externalPictureVideo(media.getPath());
                break;
        }
    }

    private void openPhotoAlbumImage() {
        // Allows up to nine images, compressed at quality 50. The result returns to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(9)
                .compress(true)
                .compressQuality(50)
                .selectionMedia(localMedias)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @BindView(R.id.iv_post_topic_video)
    ImageView ivPostTopicVideo;
    @BindView(R.id.iv_post_topic_video_delete)
    RelativeLayout ivPostTopicVideoDelete;
    @BindView(R.id.rl_post_topic_video)
    RelativeLayout rlPostTopicVideo;
    /**
     * Comma-prefixed keys, one appended per successful image upload, for example ",k1,k2".
     * uploadPicture resets it.
     */
    private String imageurl = "";
    /**
     * Key of the uploaded cover frame; it stays empty until postFirstPage succeeds.
     */
    private String firstFrame = "";
    /**
     * Raw text of the video upload response; it stays empty until that upload succeeds.
     */
    private String videourl = "";

    private void openPhotoAlbumvideo() {
        // Allows one video, with a 10-second limit for both picking and recording.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)

                .maxVideoSelectNum(1)
                .compress(true)
                .videoQuality(1)
                .videoMaxSecond(10)
                .recordVideoSecond(10)

                .selectionMedia(localMedias)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private boolean isAndroidQ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_text_picture;
    }

    @OnClick({R.id.tv_post_topic_cancel_socail, R.id.rtv_post_topic_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_post_topic_cancel_socail:
                finish();
                break;
            case R.id.rtv_post_topic_post:
                // Every post type needs non-blank text; this is the only check made before
                // postPosts.
                if (etPostTopicContent.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                postPosts();
                break;
        }
    }

    public void postPosts() {
        // An empty selection gives a text-only post. Otherwise the first item's type decides
        // between the image and video paths.
        if (localMedias.isEmpty()) {
            postWithOut();
        } else {
            postWith();
        }
    }

    private void postWith() {
        // Mime code 2 means video. Every stored key is prefixed with a comma, so this check passes
        // once there is a key for each selected image.
        if (getType(localMedias.get(0)) != PictureConfig.TYPE_VIDEO) {
            // For example, with two images and imageurl ",a", split gives ["", "a"], so 2 - 1 = 1
            // < 2 and the post waits. ",a,b" gives 2, which lets it through.
            if (imageurl.split(",").length - 1 < localMedias.size()) {
                ToastUtils.showLong("图片还没上传完，请稍等");
                return;
            }
            postImage();
        } else {
            // Both keys come from chained uploads: uploadVideo's success starts postFirstPage, so
            // firstFrame is filled last.
            if (videourl.equals("") || firstFrame.equals("")) {
                ToastUtils.showLong("视频还没上传完，请稍等");
                return;
            }
            postVideo();
        }
    }

    private void uploadPicture() {
        // Each success appends ",key": start from no keys, so keys of earlier picks do not pile up.
        imageurl = "";
        // One request is sent per image, and they run at the same time. Keys are appended in the
        // order responses arrive, which need not match the selection order.
        for (LocalMedia media : localMedias) {
            // The compressed file is used when the picker compressed the image; otherwise the
            // Android Q copy path is used, or below Android Q the original path.
            String path = media.isCompressed() ?
                    media.getCompressPath() :
                    isAndroidQ ? media.getAndroidQToPath() : media.getPath();
            File file = new File(path);

            // This check only logs; the upload is attempted either way.
            if (file.exists() && file.length() != 0) {
                // 文件存在且文件大小不为0
                Log.e(TAG, "devlog::文件存在");
            } else {
                Log.e(TAG, "devlog::文件不存在");
            }
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();
            // bindToLifecycle ties the request to the activity's lifecycle, so callbacks are not
            // delivered after it ends.
            RetrofitHelper.getService().uploadPictures(ACacheUtils.getInstance().getToken(), body)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        try {
                            hideProgressBar();
                            // If reading the key throws, the exception is swallowed and no key is
                            // added, so postWith keeps refusing until the uploads run again.
                            imageurl = imageurl + "," + bean.getData().getNameKey();
                            Log.e(TAG, "devlog::imageurlkankanwangshang传递的" + imageurl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                        // A failed upload leaves imageurl one key short. A new pick or a delete
                        // re-runs every upload.
                        hideProgressBar();
                        ToastUtils.showShort("上传图片失败，请重试");
                    });
        }
    }

    /**
     * This is a text-only post with imgorvid "2". The cover carries imageurl, which is empty here:
     * deleting the last picture drops its keys.
     */
    private void postWithOut() {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", "" + etPostTopicContent.getText().toString().trim());
        // Apart from content, cover and imgorvid, every field is sent as the constant "0".
        map.put("count", "0");
        map.put("cover", "" + imageurl);
        map.put("delFlag", "0");
        map.put("id", "0");
        map.put("imgorvid", "2");
        map.put("title", "0");
        map.put("type", "0");
        map.put("userId", "0");
        Log.e(TAG, "devlog::" + MyUtils.mapToString(map));
        RetrofitHelper.getService().postPosts(ACacheUtils.getInstance().getToken(), MyUtils.convertMapToBody(map))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    hideProgressBar();
                    if (bean.isData()) {
                        ToastUtils.showShort("发布成功!!");
                    }
                    // The event is posted and the screen closed even when isData is false; only
                    // the success toast depends on it.
                    EventBus.getDefault().post(new EventMessage<String>("LAODONGQUAN_TEXT"));
                    finish();
                }, error -> {
                    hideProgressBar();
                    ToastUtils.showShort("发布失败，请重试");
                });
    }

    private String inputPath;
    private RequestOptions requestOptions;
    /**
     * A field initializer, so it is set at construction, before initViews builds destPath from it.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    String destPath = "";
    /**
     * Called from the compressor's onSuccess with destPath, so the compressed file is what gets
     * uploaded.
     */
    private void uploadVideo(String path) {
        File file = new File(path);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/*"), file)).build();
        RetrofitHelper.getService().uploadVideo(ACacheUtils.getInstance().getToken(), body)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        // Reads the whole response body as text and stores it as the video
                        // reference.
                        videourl = responseBody.string();
                        hideProgressBar();
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        // The frame is taken from the originally picked file, not from the
                        // compressed output.
                        media.setDataSource(isAndroidQ ? localMedias.get(0).getAndroidQToPath() : localMedias.get(0).getPath());
                        // grab a frame near the start of the video as its cover
                        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        // A fixed location, so each video's frame overwrites the previous one; the
                        // path returned by saveBitmap is the one uploaded.
                        String path1 = "/storage/emulated/0/Android/data/com.example.ldb/files/Pictures/titlepage.jpeg";
                        postFirstPage(MyUtils.saveBitmap(bitmap, path1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    hideProgressBar();
                    ToastUtils.showShort("上传视频失败，请重试");
                });
    }

    /**
     * Sends the saved frame to the same image endpoint as uploadPicture, and the new key replaces
     * any earlier firstFrame.
     */
    private void postFirstPage(String path1) {
        File file = new File(path1);

        if (file.exists() && file.length() != 0) {
            // 文件存在且文件大小不为0
            Log.e(TAG, "devlog::文件存在");
        } else {
            Log.e(TAG, "devlog::文件不存在");
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();
        RetrofitHelper.getService().uploadPictures(ACacheUtils.getInstance().getToken(), body)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    try {
                        hideProgressBar();
                        firstFrame = "" + bean.getData().getNameKey();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    hideProgressBar();
                    ToastUtils.showShort("上传图片失败，请重试");
                });
    }

    private String type = "";

    private void postVideo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", "" + etPostTopicContent.getText().toString().trim());
        map.put("count", "0");
        // A video post sends the video reference as cover and the frame key as titlepage, with
        // imgorvid 0.
        map.put("cover", "" + videourl);
        map.put("delFlag", "0");
        map.put("id", "0");
        map.put("imgorvid", "" + 0);
        map.put("title", "0");
        map.put("type", "0");
        map.put("userId", "0");
        map.put("titlepage", "" + firstFrame);
        Log.e(TAG, "devlog::" + MyUtils.mapToString(map));
        RetrofitHelper.getService().postPosts(ACacheUtils.getInstance().getToken(), MyUtils.convertMapToBody(map))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    hideProgressBar();
                    if (bean.isData()) {
                        ToastUtils.showShort("发布成功!!");
                    }
                    EventBus.getDefault().post(new EventMessage<String>("LAODONGQUAN_VIDEO"));
                    finish();
                }, error -> {
                    hideProgressBar();
                    ToastUtils.showShort("发布失败，请重试");
                });
    }

    private void postImage() {
        String nowDate = DateUtils.dateToString(new Date());
        HashMap<String, String> map = new HashMap<>();
        map.put("content", "" + etPostTopicContent.getText().toString().trim());
        map.put("count", "0");
        // Drops the leading comma: ",a,b" becomes "a,b". An empty imageurl goes to the else branch
        // and is sent as "".
        if (imageurl.contains(",")) {
            map.put("cover", "" + imageurl.substring(1, imageurl.length()));
            Log.e(TAG, "devlog::" + imageurl);
        } else {
            map.put("cover", "" + imageurl);
        }
        map.put("delFlag", "0");
        map.put("id", "0");
        // imgorvid is 1 for images, while postVideo sends 0 and postWithOut sends 2.
        map.put("imgorvid", "" + 1);
        map.put("title", "0");
        map.put("type", "0");
        map.put("userId", "0");
        Log.e(TAG, "devlog::" + MyUtils.mapToString(map));
        RetrofitHelper.getService().postPosts(ACacheUtils.getInstance().getToken(), MyUtils.convertMapToBody(map))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    hideProgressBar();
                    if (bean.isData()) {
                        ToastUtils.showShort("发布成功!!");
                    }
                    EventBus.getDefault().post(new EventMessage<String>("LAODONGQUAN_PICTRUE"));
                    finish();
                }, error -> {
                    hideProgressBar();
                    ToastUtils.showShort("发布失败，请重试");
                });
    }

    /**
     * Maps the media's mime string to the picker's type code, which callers compare with
     * TYPE_VIDEO.
     */
    private int getType(LocalMedia media) {
        return PictureMimeType.getMimeType(media.getMimeType());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the selection, grid and uploaded keys unchanged.
        if (resultCode == RESULT_OK) {
            Map<String, String> map = new HashMap<>();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the selection; myLocalMedias is cleared and rebuilt below from the
                    // new list.
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    Log.e(TAG, "devlog::List::" + MyUtils.listToString(localMedias));
                    myLocalMedias.clear();
                    if (localMedias.isEmpty()) {

                    } else {
                        LocalMedia mediasinglt = localMedias.get(0);
                        // The first item's type decides the flow for the whole selection.
                        if (getType(mediasinglt) != PictureConfig.TYPE_VIDEO) {
                            rvPostTopic.setVisibility(View.VISIBLE);
                            //多图
                            for (LocalMedia media : localMedias) {
                                myLocalMedias.add(new MyLocalMediaBean(1, media));
                            }
                            // Re-uploads every selected image, including earlier picks, since
                            // uploadPicture starts from an empty imageurl.
                            uploadPicture();

                            // The add tile is appended only below nine images, matching the delete
                            // handler's rule.
                            if (localMedias.size() < 9) {
                                myLocalMedias.add(new MyLocalMediaBean(2, null));
                            }
                            getAdapter().setNewData(myLocalMedias);
                        } else {
                            //视频
                            rvPostTopic.setVisibility(View.GONE);
                            rlPostTopicVideo.setVisibility(View.VISIBLE);

                            String path;
                            // Picks the thumbnail source: cut only gives the cut path, compressed
                            // (cut or not) gives the compressed path, and otherwise the original
                            // path is used.
                            if (mediasinglt.isCut() && !mediasinglt.isCompressed()) {
                                // 裁剪过
                                path = mediasinglt.getCutPath();
                            } else if (mediasinglt.isCompressed() || (mediasinglt.isCut() && mediasinglt.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = mediasinglt.getCompressPath();
                            } else {
                                // 原图
                                path = mediasinglt.getPath();
                            }

                            // On Android Q an unprocessed original path is given to Glide as a
                            // parsed Uri, while cut or compressed outputs load as plain path
                            // strings.
                            Object url1 = isAndroidQ && !mediasinglt.isCut() && !mediasinglt.isCompressed() ? Uri.parse(path) : path;
                            Glide.with(mContext).
                                    load(url1)
                                    .apply(requestOptions)
                                    .into(ivPostTopicVideo);
                            // Compresses the original file into destPath, and success starts the
                            // upload chain. Thumbnail display and compression start together.
                            VideoCompress.compressVideoLow(isAndroidQ ? localMedias.get(0).getAndroidQToPath() : localMedias.get(0).getPath(), destPath, new VideoCompress.CompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess() {
                                    uploadVideo(destPath);

                                }

                                @Override
                                public void onFail() {
                                    // On failure no upload starts, so videourl stays empty and
                                    // postWith keeps refusing.
                                    ToastUtils.showShort("压缩视频失败，请重试");
                                }

                                @Override
                                public void onProgress(float percent) {

                                }
                            });
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Supplies the locale for the destPath timestamp: the first entry of the locale list from N
     * onward, the single locale field before that.
     */
    private Locale getLocale() {
        Configuration configuration = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(configuration) : getSystemLocaleLegacy(configuration);
    }

    public static Locale getSystemLocaleLegacy(Configuration configuration) {
        return configuration.locale;
    }

    /**
     * Reached only through getLocale's SDK check.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }
}
