/*
 * Shows one news item: the id, title, source and time extras from the starting Intent fill the
 * header at once. Four separate network requests then run: favorite status, content list, comment
 * list and a view score. Each is composed with bindToLifecycle(), runs on the io scheduler and
 * handles its result on the main thread. The favorite flag isshoucang is set by the status request
 * and by the add and remove requests, and the like button reads it to choose which of the two to
 * send. A COMMENT_LIST_INFORMATION event reloads the comments after a delay, and GSYVideoManager
 * follows the activity's back, pause, resume and destroy callbacks.
 */
package com.example.ldb.study;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.study.adpter.InformationConmentAdapter;
import com.example.ldb.study.adpter.VideoRecycleViewAdapter;
import com.example.ldb.study.bean.LearnInformationDetailBean;
import com.example.ldb.utils.xpupop.InformationPostCommentPop;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//新闻详情
public class InformationDetailActivity extends RxBaseActivity {
    private static final String TAG = "InformationDetailActivi";

    /**
     * News id from the "id" extra. It is sent as text to every request except addScore, which
     * parses it to an int.
     */
    String Id;

    @BindView(R.id.toolbar_detail)
    CustomToolBar toolbarDetail;
    @BindView(R.id.tv_posts_details_title)
    TextView tvPostsDetailsTitle;
    @BindView(R.id.ll_one_ll)
    LinearLayout llOneLl;
    @BindView(R.id.rv_posts_details_content)
    RecyclerView rvPostsDetailsContent;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tx_comment)
    TextView txComment;
    @BindView(R.id.rv_information_detail_comment)
    RecyclerView rvInformationDetailComment;
    @BindView(R.id.ll_post_details_write)
    LinearLayout llPostDetailsWrite;
    @BindView(R.id.iv_posts_details_share)
    ImageView ivPostsDetailsShare;
    @BindView(R.id.iv_posts_details_like)
    ImageView ivPostsDetailsLike;
    @BindView(R.id.tv_information_soursce)
    TextView tvInformationSoursce;
    @BindView(R.id.tv_information_date)
    TextView tvInformationDate;
    @BindView(R.id.rv_no_comment)
    RelativeLayout rvNoComment;
    private String title;
    private String source;
    private String time;
    private boolean isshoucang;
    private VideoRecycleViewAdapter videoRecycleViewAdapter;
    private InformationConmentAdapter informationConmentAdapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Each extra is read back under the key its caller put it with.
        Id = getIntent().getStringExtra("id");
        Log.e(TAG, "devlog::去获取到新闻详情并且展示出来" + Id);
        time = getIntent().getStringExtra("time");
        source = getIntent().getStringExtra("source");
        title = getIntent().getStringExtra("title");
        tvPostsDetailsTitle.setText(title);
        tvInformationSoursce.setText(source);
        // Only the first ten characters of time are shown. An empty string skips this, so the date
        // view keeps its layout text.
        if (!time.equals("")){
            tvInformationDate.setText(time.substring(0,10));
        }

        // The four requests are started in this order but finish independently. Each one updates
        // different views, so their replies may arrive in any order.
        getShuocangStutas();
        getInformationDetail(Id);
        getConmentList(Id);

        addScore();
    }

    //获取收藏状态
    private void getShuocangStutas() {
        // Asks the server whether this item is a favorite, with "1" as the second argument, as
        // concelShoucang also sends. bean.isData() sets both the icon and isshoucang. On error the
        // trace is only printed, and isshoucang keeps its false default, so the next tap sends an
        // add.
        RetrofitHelper.getService().getSHoucangStutas(ACacheUtils.getInstance().getToken(), "1", Id + "")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    if (bean.isData()) {
                        ivPostsDetailsLike.setImageDrawable(getDrawable(R.mipmap.information_like_selected));
                        isshoucang = true;
                    } else {
                        ivPostsDetailsLike.setImageDrawable(getDrawable(R.mipmap.like_course_unselect));
                        isshoucang = false;
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    //浏览一次添加一次积分
    private void addScore() {
        // Id must parse as an int here, or parseInt throws before any request is made. "2" is sent
        // along with it. The "积分+1" toast appears on any successful reply; the response body is
        // not checked.
        RetrofitHelper.getService().addScore(ACacheUtils.getInstance().getToken(), Integer.parseInt(Id), "2")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ToastUtils.showLong("积分+1");
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_information_detail;
    }

    /**
     * Both clickable views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.ll_post_details_write,
            R.id.iv_posts_details_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_post_details_write:
                // Opens InformationPostCommentPop for this Id without raising the soft keyboard,
                // and both popup callbacks are empty. The comment list is not reloaded here; that
                // waits for the COMMENT_LIST_INFORMATION event.
                new XPopup.Builder(this)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                            }

                        })
                        .asCustom(new InformationPostCommentPop(this, Id))
                        .show();
                break;

            case R.id.iv_posts_details_like:
                // The request is chosen from isshoucang. The flag changes only in a success
                // callback, so until the server replies, repeated taps pick the same request.
                if (!isshoucang) {
                    shoucang(Id + "");
                } else {
                    concelShoucang(Id + "");
                }

                break;
        }
    }

    //收藏
    private void shoucang(String id) {
        // Adds a favorite with four fixed "1" arguments. On any successful reply the flag and icon
        // switch to selected without the body being checked.
        RetrofitHelper.getService().shoucang(ACacheUtils.getInstance().getToken(),
                        id,
                        "1",
                        "1",
                        "1",
                        "1")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ToastUtils.showLong("收藏成功!!");
                    isshoucang = true;
                    ivPostsDetailsLike.setImageDrawable(getDrawable(R.mipmap.information_like_selected));
                }, throwable -> {
                    throwable.printStackTrace();
                });

    }

    //取消收藏
    private void concelShoucang(String id) {
        // Removes the favorite, again with "1" as the type argument. On success the flag and icon
        // go back to unselected.
        RetrofitHelper.getService().concelShoucang(ACacheUtils.getInstance().getToken(), id, "1")


                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    isshoucang = false;
                    ivPostsDetailsLike.setImageDrawable(getDrawable(R.mipmap.like_course_unselect));
                    ToastUtils.showLong("取消成功!!");
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    //劳动知识 详情
    public void getInformationDetail(String Id) {
        // Hands data.list to getVideoRecycleViewAdapter, which uses a list only when the adapter
        // does not exist yet.
        RetrofitHelper.getService().getInforamationDetail(ACacheUtils.getInstance().getToken(), Id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(laoDongInformationDetailBean -> {
                    getVideoRecycleViewAdapter(laoDongInformationDetailBean.getData().getList());
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    //详情视频播放适配器
    public VideoRecycleViewAdapter getVideoRecycleViewAdapter(List<LearnInformationDetailBean.DataBean.ListBean> list) {
        // The adapter is built once, and the list from the first call becomes its data. Later
        // calls return the same adapter and ignore their argument. setHasFixedSize(true) declares
        // that content changes do not resize the RecyclerView. Nested scrolling is turned off for
        // this list.
        if (videoRecycleViewAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvPostsDetailsContent.setLayoutManager(linearLayoutManager);
            rvPostsDetailsContent.setHasFixedSize(true);
            rvPostsDetailsContent.setNestedScrollingEnabled(false);
            videoRecycleViewAdapter = new VideoRecycleViewAdapter(this, list);
            rvPostsDetailsContent.setAdapter(videoRecycleViewAdapter);
        }
        return videoRecycleViewAdapter;
    }

    //获取评论列表
    public void getConmentList(String id) {
        Log.e(TAG, "devlog::shifouzhixingdaozheli");
        RetrofitHelper.getService().getConmentList(ACacheUtils.getInstance().getToken(), id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(informationConmentBean -> {
                    // getData() must not be null. An empty list shows the rvNoComment placeholder
                    // and hides the list; otherwise the two visibilities swap.
                    if (informationConmentBean.getData().isEmpty()) {
                        rvNoComment.setVisibility(View.VISIBLE);
                        rvInformationDetailComment.setVisibility(View.GONE);
                    } else {
                        rvNoComment.setVisibility(View.GONE);
                        rvInformationDetailComment.setVisibility(View.VISIBLE);


                        // The first non-empty result creates the adapter. setNewData replaces the
                        // whole list on every reload, then notifyDataSetChanged redraws it.
                        getInformationConmentAdapter().setNewData(informationConmentBean.getData());
                        getInformationConmentAdapter().notifyDataSetChanged();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    //获取新闻评论的适配器
    private InformationConmentAdapter getInformationConmentAdapter() {

        // Created with null data and attached by bindToRecyclerView, so no setAdapter call is
        // needed. isFirstOnly(false) replays the ALPHAIN fade each time an item comes into view,
        // not only the first time. The item click listener is empty.
        if (informationConmentAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvInformationDetailComment.setLayoutManager(linearLayoutManager);
            rvInformationDetailComment.setNestedScrollingEnabled(false);
            informationConmentAdapter = new InformationConmentAdapter(null, this);

            informationConmentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            informationConmentAdapter.isFirstOnly(false);
            informationConmentAdapter.bindToRecyclerView(rvInformationDetailComment);
            informationConmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        return informationConmentAdapter;


    }

    @Override
    public void onEventBus(EventMessage message) {
        switch (message.getAction()) {
            // A plain thread waits 2000 ms so the main thread is not blocked. getConmentList then
            // subscribes from that thread, but observeOn(mainThread) still delivers the result on
            // the main thread, where the views are changed. Any other action is ignored.
            case "COMMENT_LIST_INFORMATION":
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(2000);
                            getConmentList(Id);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left full-screen video. The back press
        // is then used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player once the activity is destroyed, matching the pause in onPause and
        // the resume in onResume.
        GSYVideoManager.releaseAllVideos();
    }


}
