/*
 * Shows one social post passed in through the intent and lets the user toggle its shoucang and
 * dianzan states, open the comment popup and preview its pictures. initViews first fills the
 * header and media from the post. It then fires three independent requests (comments, shoucang
 * status, dianzan status), whose results are handled on the main thread. Two boolean flags mirror
 * the server status and decide which request a click sends; they change only when a request
 * succeeds. A COMMENT_LIST_SOCIAL event reloads the comment list after a delay.
 */
package com.example.ldb.social;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.social.adapter.MoreIMageAapter;
import com.example.ldb.social.adapter.SocialCommentAdapter;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.utils.xpupop.SocialCommentPop;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.liss.baselibrary.utils.GlideEngine;
import com.liss.baselibrary.widget.MyDecorationOne;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocialDetailActivity extends RxBaseActivity {
    private static final String TAG = "SocialDetailActivity";

    @BindView(R.id.toolbar_detail_social)
    CustomToolBar toolbarDetailSocial;
    @BindView(R.id.iv_user_touxiang_social_detail)
    ImageView ivUserTouxiangSocialDetail;
    @BindView(R.id.social_user_name_detail)
    TextView socialUserNameDetail;
    @BindView(R.id.social_user_time_detail)
    TextView socialUserTimeDetail;
    @BindView(R.id.iv_posts_details_like_social)
    ImageView ivPostsDetailsLikeSocial;
    @BindView(R.id.Social_content_detail)
    TextView SocialContentDetail;
    @BindView(R.id.social_cover_image)
    ImageView socialCoverImage;
    @BindView(R.id.rv_image_more)
    RecyclerView rvImageMore;
    @BindView(R.id.view_one_social)
    View viewOneSocial;
    @BindView(R.id.iv_posts_details_zan_social)
    ImageView ivPostsDetailsZanSocial;
    @BindView(R.id.iv_posts_details_share_social)
    ImageView ivPostsDetailsShareSocial;
    @BindView(R.id.ll_post_details_write_social)
    LinearLayout llPostDetailsWriteSocial;
    @BindView(R.id.tx_comment_social)
    TextView txCommentSocial;
    @BindView(R.id.rv_information_detail_comment_social)
    RecyclerView rvInformationDetailCommentSocial;
    @BindView(R.id.rv_no_comment)
    RelativeLayout rvNoComment;
    @BindView(R.id.tv_social_school_name_detail)
    TextView tvSocialSchoolNameDetail;

    private MoreIMageAapter moreIMageAapter;
    private SocialCommentAdapter socialCommentAdapter;

    WorkCircleBean.DataBean dataBean = new WorkCircleBean.DataBean();
    /**
     * isDianzan and isshoucang start false, and the status requests overwrite them. A tap made
     * before those responses arrive therefore sends the add request, not the cancel one.
     */
    private boolean isDianzan;
    private boolean isshoucang;


    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_detail_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The launching intent must carry a WorkCircleBean.DataBean under the key "databean".
        // Every later request uses its id, so this assignment has to come before the calls below.
        dataBean = (WorkCircleBean.DataBean) getIntent().getExtras().get("databean");
        initView();
        getSocialComment(dataBean.getId() + "");
        getShuocangStutas();
        getDianzanStutas();
    }

    private void getShuocangStutas() {
        // The call runs on an io thread, and its result is handled on the main thread so it can
        // touch views. bindToLifecycle ends the subscription along with the activity. On error,
        // only the stack trace is printed, so the icon and flag keep their previous values.
        RetrofitHelper.getService().getSHoucangStutas(ACacheUtils.getInstance().getToken(), "4", dataBean.getId()+"")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A true result shows the selected icon and sets the flag, so the next click
                    // on this button calls concelShoucang instead of shoucang.
                    if (bean.isData()) {
                        ivPostsDetailsLikeSocial.setImageDrawable(getDrawable(R.mipmap.information_like_selected));
                        isshoucang = true;
                    } else {
                        ivPostsDetailsLikeSocial.setImageDrawable(getDrawable(R.mipmap.like_course_unselect));
                        isshoucang = false;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void getDianzanStutas() {
        RetrofitHelper.getService().getDianzanStutas(ACacheUtils.getInstance().getToken(), "4", dataBean.getId()+"")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Same mapping as the shoucang status: true selects the icon, and the next
                    // click calls concelDianzan.
                    if (bean.isData()) {
                        ivPostsDetailsZanSocial.setImageDrawable(getDrawable(R.mipmap.icon_social_detail_selected));
                        isDianzan = true;
                    } else {
                        ivPostsDetailsZanSocial.setImageDrawable(getDrawable(R.mipmap.icon_social_detail_zan_unselect));
                        isDianzan = false;

                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void initView() {
        SocialContentDetail.setText(dataBean.getContent());
        MyUtils.setUserPic(this, ivUserTouxiangSocialDetail, dataBean.getAvatar());
        socialUserNameDetail.setText(dataBean.getRealName() + "");
        socialUserTimeDetail.setText(dataBean.getCreateTime() + "");
        tvSocialSchoolNameDetail.setText(dataBean.getSchool());

        Log.e(TAG, "devname::kankanzhegImageUrl" + dataBean.getCover());
        // Imgorvid picks the media layout. 1 shows pictures from the cover string and 2 hides both
        // picture views. Any other value runs neither branch, so both views keep the visibility
        // the layout gives them.
        switch (dataBean.getImgorvid()) {
            case 1:
                // A comma means several pictures. For example, "a.jpg,b.jpg" becomes two entries,
                // each with ApiConstants.APPIMG prepended, shown in the grid while the single
                // cover view stays hidden.
                if (dataBean.getCover().contains(",")) {
                    socialCoverImage.setVisibility(View.GONE);
                    String[] strings = dataBean.getCover().split(",");
                    List<String> stringImage = new ArrayList<>();

                    for (int i = 0; i < strings.length; i++) {
                        stringImage.add(ApiConstants.APPIMG + strings[i]);
                    }

                    rvImageMore.setVisibility(View.VISIBLE);
                    getMoreIMageAapter().setNewData(stringImage);
                } else {
                    socialCoverImage.setVisibility(View.VISIBLE);
                    // Target width is the screen width minus 40dp. On a 1080 px screen at density
                    // 3 that is 1080 - 120 = 960 px.
                    final int picWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40);
                    socialCoverImage.setVisibility(View.VISIBLE);
                    // The picture is fetched as a Bitmap only to read its size. It is then loaded
                    // again into the view once the view has been resized to keep the picture's
                    // aspect ratio.
                    Glide.with(this)
                            .asBitmap()
                            .load(ApiConstants.APPIMG + dataBean.getCover())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    final int width = resource.getWidth();
                                    final int height = resource.getHeight();
                                    // rate is height over width in floating point. An 800×600
                                    // bitmap gives 0.75, so with picWidth 960 the view becomes
                                    // 960×720 px.
                                    double rate = height * 1.0 / width;
                                    socialCoverImage.getLayoutParams().width = picWidth;
                                    socialCoverImage.getLayoutParams().height = (int) (picWidth * rate);
                                    socialCoverImage.requestLayout();

                                    Glide.with(getApplicationContext()).load(ApiConstants.APPIMG + dataBean.getCover()).into(socialCoverImage);
                                }
                            });
                    // Records the single cover URL so a tap on socialCoverImage can open it in the
                    // previewer at index 0. stringImageOne is a field initialised at construction,
                    // so it already exists here even though it is declared further down.
                    stringImageOne.add(ApiConstants.APPIMG + dataBean.getCover());
                    rvImageMore.setVisibility(View.GONE);
                }
                break;
            case 2:
                rvImageMore.setVisibility(View.GONE);
                socialCoverImage.setVisibility(View.GONE);
                break;
        }
    }
    private void getSocialComment(String id) {
        RetrofitHelper.getService().getSocialcomment(ACacheUtils.getInstance().getToken(), id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Null or empty comment data shows the no-comment layout. Otherwise the list's
                    // contents are replaced with the new data and that layout is hidden, so each
                    // reload replaces the list rather than appending to it.
                    if (bean.getData() == null || bean.getData().size() == 0 || bean.getData().isEmpty()) {
                        rvInformationDetailCommentSocial.setVisibility(View.VISIBLE);
                        rvNoComment.setVisibility(View.VISIBLE);
                    } else {
                        rvInformationDetailCommentSocial.setVisibility(View.VISIBLE);
                        getSocialCommentAdapter().setNewData(bean.getData());
                        rvNoComment.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }


    /**
     * Builds and configures the grid only on the first call. Because the item decoration is added
     * inside this block, later calls do not stack extra spacing onto the RecyclerView.
     */
    private MoreIMageAapter getMoreIMageAapter() {
        if (moreIMageAapter == null) {
            // Three vertical columns. Turning nested scrolling off stops the grid from taking part
            // in nested scrolling with its parent.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            rvImageMore.setLayoutManager(mGridLayoutManager);
            rvImageMore.setHasFixedSize(true);
            rvImageMore.setNestedScrollingEnabled(false);
            moreIMageAapter = new MoreIMageAapter(null, getApplicationContext());
            moreIMageAapter.bindToRecyclerView(rvImageMore);
            rvImageMore.addItemDecoration(new MyDecorationOne(15, 0, 0, 12));
            moreIMageAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            // A click on a child view inside a grid item opens the previewer over the adapter's
            // whole list, starting at the clicked position. A plain item click does nothing.
            moreIMageAapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<String> moreImage = adapter.getData();

                    openPreview(moreImage, position);
                }
            });
        }
        return moreIMageAapter;
    }

    /**
     * Set up lazily like the picture grid, once, on the first non-empty comment response. Because
     * isFirstOnly is false, the alpha fade-in replays each time an item is bound, not only the
     * first time.
     */
    private SocialCommentAdapter getSocialCommentAdapter() {
        if (socialCommentAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvInformationDetailCommentSocial.setLayoutManager(linearLayoutManager);
            rvInformationDetailCommentSocial.setNestedScrollingEnabled(false);
            socialCommentAdapter = new SocialCommentAdapter(null, this);
            socialCommentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            socialCommentAdapter.isFirstOnly(false);
            socialCommentAdapter.bindToRecyclerView(rvInformationDetailCommentSocial);
            socialCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });


        }
        return socialCommentAdapter;
    }

    private List<String> stringImageOne = new ArrayList<>();

    /**
     * Wraps each URL in a LocalMedia whose path is that string, so the previewer can page through
     * remote pictures. postion indexes into moreImage, starting the preview at that entry.
     */
    private void openPreview(List<String> moreImage, int postion) {
        List<LocalMedia> selectList = new ArrayList<>();
        for (String s : moreImage) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(s);
            selectList.add(localMedia);
        }
        PictureSelector.create((Activity) mContext)
                .themeStyle(R.style.picture_default_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(postion, selectList);
    }

    @OnClick({R.id.iv_posts_details_like_social, R.id.iv_posts_details_zan_social,
            R.id.ll_post_details_write_social, R.id.social_cover_image})
    public void onViewClicked(View view) {
        // The shoucang and dianzan buttons are toggles. The current flag picks the add or cancel
        // request, and the flag flips only in that request's success callback, so a failed request
        // leaves the shown state unchanged.
        switch (view.getId()) {
            case R.id.iv_posts_details_like_social:
                //收藏
                if (!isshoucang) {
                    shoucang(dataBean.getId() + "");
                } else {
                    concelShoucang(dataBean.getId() + "");
                }

                break;
            case R.id.iv_posts_details_zan_social:
                //点赞
                if (!isDianzan) {
                    dianzan(dataBean.getId() + "");
                } else {
                    concelDianzan(dataBean.getId() + "");
                }
                break;
            case R.id.ll_post_details_write_social:
                //评论Pop
                SocialCommentPop socialCommentPop = new SocialCommentPop(SocialDetailActivity.this, dataBean.getId() + "",1);
                // autoOpenSoftInput(false) keeps the keyboard closed when the popup appears. Its
                // show and dismiss callbacks do nothing.
                new XPopup.Builder(SocialDetailActivity.this)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {

                            }
                        })
                        .asCustom(socialCommentPop)
                        .show();
                break;
            case R.id.social_cover_image:
                // stringImageOne is filled only in the single-picture branch of initView; in every
                // other case this list is empty.
                openPreview(stringImageOne, 0);
                break;
        }
    }

    /**
     * shoucang, concelShoucang, dianzan and concelDianzan share one pattern. On success each sets
     * its flag and icon directly and shows a toast, without fetching the status again. On failure
     * each only prints the stack trace.
     */
    private void shoucang(String id) {
        RetrofitHelper.getService().shoucang(ACacheUtils.getInstance().getToken(), id, "1", "1",
                "4", "1").compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ToastUtils.showLong("收藏成功!!");
                    isshoucang = true;
                    ivPostsDetailsLikeSocial.setImageDrawable(getDrawable(R.mipmap.information_like_selected));

                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void concelShoucang(String id) {
        RetrofitHelper.getService().concelShoucang(ACacheUtils.getInstance().getToken(), id, "4")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    isshoucang = false;
                    ivPostsDetailsLikeSocial.setImageDrawable(getDrawable(R.mipmap.like_course_unselect));
                    ToastUtils.showLong("取消成功!!");

                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void dianzan(String id) {
        RetrofitHelper.getService().dianzan(ACacheUtils.getInstance().getToken(), id, "4")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    isDianzan = true;
                    ivPostsDetailsZanSocial.setImageDrawable(getDrawable(R.mipmap.icon_social_detail_selected));
                    ToastUtils.showLong("点赞成功!!");

                }, throwable -> {
                    throwable.printStackTrace();
                });

    }

    private void concelDianzan(String id) {
        RetrofitHelper.getService().concelDianzan(ACacheUtils.getInstance().getToken(), id, "4")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ToastUtils.showLong("取消点赞成功!!");
                    ivPostsDetailsZanSocial.setImageDrawable(getDrawable(R.mipmap.icon_social_detail_zan_unselect));
                    isDianzan = false;
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onEventBus(EventMessage message) {
        // Only COMMENT_LIST_SOCIAL is handled; any other action is ignored.
        switch (message.getAction()) {
            case "COMMENT_LIST_SOCIAL":
                // The 2000 ms wait runs on a new background thread so the main thread is not
                // blocked. getSocialComment is called from that thread, but its
                // observeOn(mainThread) still delivers the result to the main thread before any
                // view is touched.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(2000);
                            getSocialComment(dataBean.getId() + "");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

                break;
        }

    }

}
