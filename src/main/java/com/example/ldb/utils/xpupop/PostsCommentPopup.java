/*
 * Bottom sheet for commenting on a course item, keyed by both informationId and lessonId. onShow
 * wires the send button. A non-empty comment goes to getSubmitComment with the cached token, the
 * two ids and a fixed "1" argument. The request runs on an io thread, reports on the main thread
 * and is tied to the activity's lifecycle. A zero code shows a success toast and posts a
 * "COMMENT_LIST_COURSE" event that course comment lists can listen for to reload.
 */
package com.example.ldb.utils.xpupop;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.bean.NoDataRsBean;
import com.liss.baselibrary.base.RxBaseActivity;
import com.liss.baselibrary.utils.EventMessage;
import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PostsCommentPopup extends BottomPopupView {
    /**
     * Its bindToLifecycle is used in addComment, which is why the constructor takes an
     * RxBaseActivity.
     */
    private RxBaseActivity activity;
    // 帖子id
    private int informationId;
    // 章节id
    private int lessonId;
    private static final String TAG = "PostsCommentPopup";

    public PostsCommentPopup(RxBaseActivity context, int informationId, int lessonId) {
        super(context);
        this.activity = context;
        this.informationId = informationId;
        this.lessonId = lessonId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
    }


    @Override
    protected void onShow() {
        super.onShow();

        // onShow runs on each showing, including the re-show after a failed send. The new listener
        // replaces the previous one instead of stacking.
        findViewById(R.id.dialog_comment_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null or empty text is refused; whitespace-only comments are sent.
                if (StringUtils.isEmpty(getComment())) {
                    ToastUtils.showShort("输入内容为空");
                } else {
                    // Logs the comment text and both ids at error level on every send.
                    Log.e(TAG, "testuser::getcomment::" + getComment() + "info::" + informationId + "lessonid::" + lessonId);
                    addComment(getComment(), informationId, lessonId);
                    // Closes right after the request starts; the outcome comes back as a toast,
                    // and a failed send opens it again.
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public String getComment() {
        // Looks the EditText up on each call instead of caching it, which works only once onCreate
        // has inflated the layout.
        return ((EditText) findViewById(R.id.dialog_comment_content)).getText().toString();
    }

    public void addComment(String comment, int informationId, int lessonId) {
        RetrofitHelper.getService().getSubmitComment(ACacheUtils.getInstance().getToken(),
                comment, informationId, lessonId, "1")
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NoDataRsBean>() {
                    @Override
                    public void call(NoDataRsBean bean) {
                        Log.e(TAG, "testuser::showdata" + bean.getCode() + "dataa::" + bean.getMsg());
                        // Code 0 is success. Any other code shows the server's msg and posts no
                        // event.
                        if (bean.getCode() != 0) {
                            ToastUtils.showShort(bean.getMsg());

                        } else {
                            ToastUtils.showShort("评论成功！");
                            EventBus.getDefault().post(new EventMessage<>("COMMENT_LIST_COURSE"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The popup shows again with the typed comment, to send it once more.
                        throwable.printStackTrace();
                        ToastUtils.showShort("评论失败，请重试");
                        show();
                    }
                });
    }
}
