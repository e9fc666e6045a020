/*
 * Bottom sheet for writing a comment on one item identified by informationId. onCreate caches the
 * EditText and onShow wires the send button. A non-empty comment is posted through the Retrofit
 * service with the cached token. The request runs on an io thread, delivers on the main thread and
 * is bound to the activity's lifecycle. Success posts a "COMMENT_LIST_INFORMATION" event that
 * comment lists can listen for to reload.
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

public class InformationPostCommentPop extends BottomPopupView {
    /**
     * Needed for bindToLifecycle in addInfoComment, which is why the constructor takes an
     * RxBaseActivity rather than a plain Context.
     */
    private RxBaseActivity activity;
    // 帖子id
    private String informationId;
    private static final String TAG = "InformationPostCommentP";

    public InformationPostCommentPop(RxBaseActivity context, String informationId) {
        super(context);
        this.activity = context;
        this.informationId = informationId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_info_add_comment;
    }

    /**
     * Assigned in onCreate, so getComment works only after onCreate has run.
     */
    EditText et;

    @Override
    protected void onCreate() {
        super.onCreate();
        et = findViewById(R.id.dialog_comment_content_info);
    }


    @Override
    protected void onShow() {
        super.onShow();

        // onShow runs on every showing, including the re-show after a failed send. Setting the
        // listener again replaces the earlier one rather than adding a second.
        findViewById(R.id.dialog_comment_send_info).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null or zero-length text is rejected; a comment made only of spaces is
                // still sent.
                if (StringUtils.isEmpty(getComment())) {
                    ToastUtils.showShort("输入内容为空");
                    return;
                }
                addInfoComment(getComment(), informationId);
                // The popup closes as soon as the request starts. The result is reported by toast,
                // and a failed send opens it again.
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public String getComment() {
        return et.getText().toString();
    }

    public void addInfoComment(String comment, String informationId) {
        RetrofitHelper.getService().addComment(ACacheUtils.getInstance().getToken(),
                comment, informationId)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NoDataRsBean>() {
                    @Override
                    public void call(NoDataRsBean bean) {
                        Log.e(TAG, "testuser::showdata" + bean.getCode() + "dataa::" + bean.getMsg());
                        // Code 0 means success. Any other code shows the server's msg as the toast
                        // and posts no event.
                        if (bean.getCode() != 0) {
                            ToastUtils.showShort(bean.getMsg());

                        } else {
                            ToastUtils.showShort("评论成功！");
                            EventBus.getDefault().post(new EventMessage<>("COMMENT_LIST_INFORMATION"));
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
