/*
 * Plays one lesson and handles its likes, collections and comments. initViews finds the views,
 * wires the buttons and the comment list and, when more than one lesson is passed, a horizontal
 * picker; it then calls play, which makes the chosen lesson current, starts the video and reloads
 * both states and the comments. Network calls run on the io scheduler, deliver on the main thread
 * and are bound to the activity lifecycle. The like and collect buttons choose their call from the
 * last state read, and after each call both states are read again.
 */
package com.example.ldb.home.lesson;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.adapter.CommentAdapter;
import com.example.ldb.home.adapter.HomeTeacherLessonAdapter;
import com.example.ldb.home.bean.NoDataRsBean;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.utils.xpupop.PostsCommentPopup;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lesson detail: plays the lesson ("videourl"; from the home tab also the list "allvideo" and "position"), lists its
 * comments, posts one, likes and collects it (belong "2" = course).
 */
public class LessonDatailActivity extends RxBaseActivity {
    /**
     * Sent as the belong argument of every like, collect and state call.
     */
    private static final String BELONG = "2";
    private StandardGSYVideoPlayer player;
    private TextView tvTitle, tvInfo, tvLike, tvCollect, tvNoComment;
    private CommentAdapter commentAdapter;
    private VideoClasshourBean.DataBean lesson;
    /**
     * Set only by loadState; both start false, so a tap before the first reply sends like or
     * collect rather than their undo.
     */
    private boolean liked, collected;

    @Override
    public int getLayoutId() {
        return R.layout.layout_lesson_detail;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        player = findViewById(R.id.gsy_lesson_player);
        tvTitle = findViewById(R.id.tv_lesson_title);
        tvInfo = findViewById(R.id.tv_lesson_info);
        tvLike = findViewById(R.id.tv_lesson_like);
        tvCollect = findViewById(R.id.tv_lesson_collect);
        tvNoComment = findViewById(R.id.tv_lesson_no_comment);
        findViewById(R.id.iv_lesson_back).setOnClickListener(v -> finish());
        player.getBackButton().setOnClickListener(v -> finish());
        // The lambda checks liked on each tap, so the choice between like and undo follows the
        // latest state read, not the state when the listener was set.
        tvLike.setOnClickListener(v -> toggle(liked
                ? RetrofitHelper.getService().concelDianzan(token(), lessonId(), BELONG)
                : RetrofitHelper.getService().dianzan(token(), lessonId(), BELONG)));
        tvCollect.setOnClickListener(v -> toggle(collected
                ? RetrofitHelper.getService().concelShoucang(token(), lessonId(), BELONG)
                : RetrofitHelper.getService().shoucang(token(), lessonId(), "1", "1", BELONG, "1")));
        findViewById(R.id.tv_lesson_comment).setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new PostsCommentPopup(this, 0, lesson.getId())).show());

        RecyclerView rvComment = findViewById(R.id.rv_lesson_comment);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(null, this);
        commentAdapter.bindToRecyclerView(rvComment);

        lesson = (VideoClasshourBean.DataBean) getIntent().getSerializableExtra("videourl");
        List<VideoClasshourBean.DataBean> all = (List<VideoClasshourBean.DataBean>) getIntent().getSerializableExtra("allvideo");
        // With one lesson or none, the picker stays hidden.
        if (all != null && all.size() > 1) {
            findViewById(R.id.ll_lesson_list).setVisibility(View.VISIBLE);
            RecyclerView rvList = findViewById(R.id.rv_lesson_list);
            rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            HomeTeacherLessonAdapter listAdapter = new HomeTeacherLessonAdapter(all, this);
            listAdapter.bindToRecyclerView(rvList);
            listAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) ->
                    play((VideoClasshourBean.DataBean) adapter.getData().get(position)));
            // Only scrolls the picker to that index; the lesson played is still the "videourl"
            // extra.
            rvList.scrollToPosition(getIntent().getIntExtra("position", 0));
        }
        // Without a "videourl" extra, an empty lesson is played: null URL and title, id 0, so the
        // state and comment calls send "0".
        play(lesson == null ? new VideoClasshourBean.DataBean() : lesson);
    }

    private String token() {
        return ACacheUtils.getInstance().getToken();
    }

    private String lessonId() {
        return String.valueOf(lesson.getId());
    }

    /**
     * Sets lesson first because lessonId, which loadState, loadComments and the buttons use, reads
     * it.
     */
    private void play(VideoClasshourBean.DataBean bean) {
        lesson = bean;
        player.setUp(bean.getVideoUrl(), true, bean.getTitle());
        player.startPlayLogic();
        tvTitle.setText(bean.getTitle());
        tvInfo.setText(bean.getAuth() + "    播放量：" + bean.getCount());
        loadState();
        loadComments();
    }

    /** Like or collect, or their undo, then read both states back. */
    private void toggle(Observable<NoDataRsBean> call) {
        // The reply's own flag is ignored; both states are read back instead, so the labels follow
        // the server.
        then(call, bean -> loadState());
    }

    /** Runs the call and hands its reply to done on the main thread. */
    private void then(Observable<NoDataRsBean> call, Action1<NoDataRsBean> done) {
        // Errors are only printed, so on failure the flags and labels keep their previous values.
        call.compose(this.<NoDataRsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done, Throwable::printStackTrace);
    }

    private void loadState() {
        // The two state calls run independently; each sets its own flag and label when its reply
        // arrives, in either order.
        then(RetrofitHelper.getService().getDianzanStutas(token(), BELONG, lessonId()), bean -> {
            liked = bean.isData();
            tvLike.setText(liked ? "已点赞" : "点赞");
        });
        then(RetrofitHelper.getService().getSHoucangStutas(token(), BELONG, lessonId()), bean -> {
            collected = bean.isData();
            tvCollect.setText(collected ? "已收藏" : "收藏");
        });
    }

    private void loadComments() {
        RetrofitHelper.getService().getLessonComment(token(), lessonId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A null or empty list shows the empty note; the adapter still receives the
                    // list unchanged.
                    boolean empty = bean.getData() == null || bean.getData().isEmpty();
                    tvNoComment.setVisibility(empty ? View.VISIBLE : View.GONE);
                    commentAdapter.setNewData(bean.getData());
                }, Throwable::printStackTrace);
    }

    @Override
    public void onEventBus(EventMessage msg) {
        // Other actions are ignored; this one reloads the current lesson's comments.
        if ("COMMENT_LIST_COURSE".equals(msg.getAction())) {
            loadComments();
        }
    }

    @Override
    protected void onPause() {
        // Pauses the video before the base pause; onResume resumes it after the base resume, and
        // onDestroy releases it before the base destroy.
        player.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.getCurrentPlayer().onVideoResume(false);
    }

    @Override
    protected void onDestroy() {
        player.getCurrentPlayer().release();
        super.onDestroy();
    }
}
