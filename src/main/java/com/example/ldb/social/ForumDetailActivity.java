/*
 * Shows one forum post that arrives in the launching Intent under "databean". It fills the author
 * header and text, sets up a GSY video player for the post's cover URL, starts playback, and asks
 * the server for the post's two toggle states and its comment list. The flags isshoucang and
 * isDianzan hold the last server answer, and on each tap they decide whether the add or the cancel
 * request is sent; each success handler flips its flag and swaps the icon. Lifecycle callbacks
 * pause, resume and release the current player, and isPlay with isPause gate rotation-driven
 * fullscreen. An event bus message reloads the comments after a two-second delay.
 */
package com.example.ldb.social;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.social.adapter.SocialCommentAdapter;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.utils.xpupop.SocialCommentPop;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForumDetailActivity extends RxBaseActivity {
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.forum_content_id)
    TextView forumContentId;
    @BindView(R.id.view_social)
    View viewSocial;
    @BindView(R.id.tv_pingjia_social)
    TextView tvPingjiaSocial;
    @BindView(R.id.iv_social_user_touxiang)
    ImageView ivSocialUserTouxiang;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.video_time)
    TextView videoTime;
    @BindView(R.id.ll_post_details_write_social_v)
    LinearLayout llPostDetailsWriteSocialV;
    @BindView(R.id.iv_posts_details_like_social_v)
    ImageView ivPostsDetailsLikeSocialV;
    @BindView(R.id.iv_posts_details_share_social_v)
    ImageView ivPostsDetailsShareSocialV;
    @BindView(R.id.iv_posts_details_zan_social_v)
    ImageView ivPostsDetailsZanSocialV;
    @BindView(R.id.rv_information_detail_comment_social_v)
    RecyclerView rvInformationDetailCommentSocialV;
    @BindView(R.id.rv_no_comment)
    RelativeLayout rvNoComment;
    StandardGSYVideoPlayer gsvidoForum;
    /**
     * Created disabled in init, enabled only once onPrepared fires, and then switched off and on
     * by the lock listener.
     */
    OrientationUtils orientationUtils;
    /**
     * The empty instance is replaced in initViews by the Intent extra. Every server id is built
     * from getId() joined with "" to make a String.
     */
    WorkCircleBean.DataBean dataBean=new WorkCircleBean.DataBean();
    /**
     * Set true in onPrepared and never reset; onConfigurationChanged needs it before it hands
     * rotation to the player.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so a rotation in that window is ignored.
     */
    private boolean isPause;
    private SocialCommentAdapter socialCommentAdapter;
    /**
     * Mirrors the server's answer to getSHoucangStutas and then the outcome of the last add or
     * cancel request; stays false until a success arrives.
     */
    private boolean isshoucang;
    /**
     * Same role as isshoucang, for getDianzanStutas, dianzan and concelDianzan.
     */
    private boolean isDianzan;

    @Override
    public int getLayoutId() {
        return R.layout.layout_detail_forum;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Precondition: the Intent must carry extras holding a WorkCircleBean.DataBean under
        // "databean". getExtras() returns null when there are none, and the call here would then
        // throw.
        dataBean= (WorkCircleBean.DataBean) getIntent().getExtras().get("databean");
        gsvidoForum = findViewById(R.id.gsvido_forum);
        // initView and init both read dataBean, so they must run after the line above. The three
        // requests that follow run at the same time and may finish in any order.
        initView();
        init();
        getShuocangStutas();
        getDianzanStutas();
        getSocialComment(dataBean.getId()+"");
    }


    private void init(){
        gsvidoForum.getTitleTextView().setVisibility(View.GONE);
        gsvidoForum.getBackButton().setVisibility(View.VISIBLE);
        // setMargins takes pixels, so the back button sits 12 px from the left and 30 px from the
        // top on every screen density.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(12,30,0,0);
        gsvidoForum.getBackButton().setLayoutParams(layoutParams);
        // This view becomes the thumbnail shown before playback, loaded from APPIMG joined with
        // the title page path.
        ImageView imageView=new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MyUtils.loadImage(this,ApiConstants.APPIMG+dataBean.getTitlepage(),imageView);
        orientationUtils = new OrientationUtils(this, gsvidoForum);
        // Rotation stays off until onPrepared turns it on.
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The video URL is APPIMG joined with the cover path, the same URL passed to setUp below.
        // Auto-rotate and auto-full are off, so only the fullscreen button or a rotation handled
        // in onConfigurationChanged enters fullscreen.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(ApiConstants.APPIMG+dataBean.getCover())
                .setCacheWithPlay(false)
                .setVideoTitle("测试视频")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the screen is locked, orientation tracking is disabled, so rotating the
                // device leaves the player where it is.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(gsvidoForum);
        gsvidoForum.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        gsvidoForum.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick changes the orientation first, then the player opens in a
                // fullscreen window over this activity.
                orientationUtils.resolveByClick();
                gsvidoForum.startWindowFullscreen(ForumDetailActivity.this, true, true);
            }
        });
        // startPlayLogic begins loading at once, and onPrepared fires later, once the stream is
        // ready.
        gsvidoForum.setUp(ApiConstants.APPIMG+dataBean.getCover(), true, "");
        gsvidoForum.startPlayLogic();
    }

    /**
     * Sends the token, "4" and the post id. If isData() is true, the selected icon is shown and
     * isDianzan becomes true; otherwise both are set to the unselected state. bindToLifecycle
     * drops a result that arrives after the activity ends. Errors are only printed, so the icon
     * and flag keep their earlier values, and the flag stays false if no success has arrived yet.
     */
    private void getDianzanStutas() {
        RetrofitHelper.getService().getDianzanStutas(ACacheUtils.getInstance().getToken(),"4",dataBean.getId()+"")
        .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataRsBean -> {
                    if (noDataRsBean.isData()){
                        ivPostsDetailsZanSocialV.setImageDrawable(getDrawable(R.mipmap.icon_social_detail_selected));
                        isDianzan=true;
                    }else {
                        ivPostsDetailsZanSocialV.setImageDrawable(getDrawable(R.mipmap.icon_social_detail_zan_unselect));
                        isDianzan=false;
                    }
                },Throwable::printStackTrace);
    }

    /**
     * Same pattern as getDianzanStutas but for isshoucang and the like icon; on failure both keep
     * their earlier values.
     */
    private void getShuocangStutas() {
        RetrofitHelper.getService().getSHoucangStutas(ACacheUtils.getInstance().getToken(),"4",dataBean.getId()+"")
        .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataRsBean -> {
                    if (noDataRsBean.isData()){
                        ivPostsDetailsLikeSocialV.setImageDrawable(getDrawable(R.mipmap.information_like_selected));
                        isshoucang=true;
                    }else {
                        ivPostsDetailsLikeSocialV.setImageDrawable(getDrawable(R.mipmap.like_course_unselect));
                        isshoucang=false;
                    }
                },Throwable::printStackTrace);
    }

    /**
     * A non-empty list shows the RecyclerView, replaces the adapter's data and hides the
     * placeholder. A null or zero-item list hides the list and shows rvNoComment instead. For
     * example, a reload that returns 0 items after earlier comments hides those comments rather
     * than clearing the adapter.
     */
    private void getSocialComment(String videoId) {
        RetrofitHelper.getService().getSocialcomment(ACacheUtils.getInstance().getToken(),videoId)
        .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socialCommentBean -> {
                    if (socialCommentBean.getData()!=null&&socialCommentBean.getData().size()!=0&&!socialCommentBean.getData().isEmpty()){
                        rvInformationDetailCommentSocialV.setVisibility(View.VISIBLE);
                        getSocialCommentAdapter().setNewData(socialCommentBean.getData());
                        rvNoComment.setVisibility(View.GONE);
                    }else {
                        rvInformationDetailCommentSocialV.setVisibility(View.GONE);
                        rvNoComment.setVisibility(View.VISIBLE);
                    }
                },Throwable::printStackTrace);
    }

    /**
     * Built on first use, which happens only when a non-empty comment list arrives. Later calls
     * return the same adapter, so the layout manager and animation are set only once.
     */
    private SocialCommentAdapter getSocialCommentAdapter() {
        if (socialCommentAdapter==null){
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            rvInformationDetailCommentSocialV.setLayoutManager(linearLayoutManager);
            // The list does not take nested scroll events itself.
            rvInformationDetailCommentSocialV.setNestedScrollingEnabled(false);
            socialCommentAdapter=new SocialCommentAdapter(null,this);
            socialCommentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With false, the alpha-in animation plays every time an item appears, not only the
            // first time.
            socialCommentAdapter.isFirstOnly(false);
            socialCommentAdapter.bindToRecyclerView(rvInformationDetailCommentSocialV);
            socialCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        return socialCommentAdapter;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Handles the three views bound to this method. For the two toggles the current flag picks the
     * request: if a tap comes before the status reply arrives, the flag is still false, so the add
     * request is sent.
     */
    @OnClick({R.id.ll_post_details_write_social_v, R.id.iv_posts_details_like_social_v, R.id.iv_posts_details_zan_social_v})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_post_details_write_social_v:
                // Opens SocialCommentPop for this post id with 0 as its third argument, and the
                // keyboard does not open on its own.
                BasePopupView popupView=  new XPopup.Builder(this)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).asCustom(new SocialCommentPop(this,dataBean.getId()+"",0));
                popupView.show();
                break;
            case R.id.iv_posts_details_like_social_v:
                if (!isshoucang){
                    shoucang(dataBean.getId()+"");
                }else {
                    concelShoucang(dataBean.getId()+"");
                }
                break;
            case R.id.iv_posts_details_zan_social_v:
                if (!isDianzan){
                    dianzan(dataBean.getId()+"");
                }else{
                    concelDianzan(dataBean.getId()+"");
                }
                break;
        }
    }

    /**
     * The success handler ignores the response body and assumes the add worked. It sets the flag
     * and the selected icon; a failure only prints, so the UI stays as it was.
     */
    private void shoucang(String id) {
        RetrofitHelper.getService().shoucang(ACacheUtils.getInstance().getToken(),id,"1","1","4","1")
        .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataRsBean -> {
                    ToastUtils.showLong("收藏成功!!");
                    isshoucang=true;
                    ivPostsDetailsLikeSocialV.setImageDrawable(getDrawable(R.mipmap.information_like_selected));
                },Throwable::printStackTrace);
    }

    /**
     * On success it clears isshoucang and restores the unselected icon, so the next tap sends
     * shoucang again.
     */
    private void concelShoucang(String id) {
        RetrofitHelper.getService().concelShoucang(ACacheUtils.getInstance().getToken(),id,"4")
        .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataRsBean -> {
                    isshoucang=false;
                    ivPostsDetailsLikeSocialV.setImageDrawable(getDrawable(R.mipmap.like_course_unselect));
                    ToastUtils.showLong("取消成功!!");
                },Throwable::printStackTrace);
    }

    /**
     * On success it sets isDianzan and the selected icon; failures leave both as they were.
     */
    private void dianzan(String id) {
        RetrofitHelper.getService().dianzan(ACacheUtils.getInstance().getToken(),id,"4")
        .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataRsBean -> {
                    isDianzan=true;
                    ivPostsDetailsZanSocialV.setImageDrawable(getDrawable(R.mipmap.icon_social_detail_selected));
                    ToastUtils.showLong("点赞成功!!");
                },Throwable::printStackTrace);
    }

    /**
     * On success it restores the unselected icon and clears isDianzan, so the next tap sends
     * dianzan.
     */
    private void concelDianzan(String id) {
        RetrofitHelper.getService().concelDianzan(ACacheUtils.getInstance().getToken(),id,"4")
        .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataRsBean -> {
                    ToastUtils.showLong("取消点赞成功!!");
                    ivPostsDetailsZanSocialV.setImageDrawable(getDrawable(R.mipmap.icon_social_detail_zan_unselect));
                    isDianzan=false;
                },Throwable::printStackTrace);
    }

    /**
     * Fills the header and body text from dataBean; the avatar goes through MyUtils.setUserPic.
     */
    private void initView() {
        MyUtils.setUserPic(this,ivSocialUserTouxiang,dataBean.getAvatar());
        videoName.setText(dataBean.getRealName());
        videoTime.setText(dataBean.getCreateTime());
        forumContentId.setText(dataBean.getContent());
    }

    /**
     * Only "COMMENT_LIST_SOCIAL_VIDEO" is handled, and any other action is ignored. The 2000 ms
     * wait runs on a new thread, so the main thread is not blocked; if that thread is interrupted,
     * the trace is printed and no reload happens.
     */
    @Override
    public void onEventBus(EventMessage message) {
        switch (message.getAction()){
            case "COMMENT_LIST_SOCIAL_VIDEO":
                Thread thread=new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            getSocialComment(dataBean.getId()+"");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                thread.start();
                break;
        }
    }

    /**
     * Returns to portrait first. If backFromWindowFull reports it closed a fullscreen player, the
     * activity stays open; otherwise the normal back handling finishes it.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        // Pauses whichever player getCurrentPlayer reports, then marks the activity paused so that
        // rotations are ignored.
        gsvidoForum.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the current player and clears isPause, so rotation can again drive fullscreen.
        gsvidoForum.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs before the player is released.
        super.onDestroy();
        // The player is released whether or not it reached onPrepared, as is the orientation
        // listener.
        gsvidoForum.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * The player handles the rotation only after onPrepared has set isPlay and while the activity
     * is not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            gsvidoForum.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

}
