/*
 * Collects a comment on one post in a bottom sheet and sends it, with the cached token, to the
 * addSocialComment service. The sheet closes as soon as the request starts, and the request is
 * tied to the host activity's lifecycle, so it runs on until that activity is destroyed. On
 * success it posts an EventBus message whose text, chosen by type, lets the matching comment list
 * react.
 */
package com.example.ldb.utils.xpupop;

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
import rx.schedulers.Schedulers;

/**
 * Bottom sheet for commenting on a circle post; type 0 is a video post, 1 an image or text post.
 */
public class SocialCommentPop extends BottomPopupView {
    private RxBaseActivity activity;
    private String postId;
    private int type;
    EditText et;

    public SocialCommentPop(RxBaseActivity context, String postId, int type) {
        super(context);
        this.activity = context;
        this.postId = postId;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_social_add_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // et is assigned only here, once XPopup has inflated the layout, so it is null before
        // onCreate runs.
        et = findViewById(R.id.dialog_comment_content_social);
        findViewById(R.id.dialog_comment_send_social).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // StringUtils.isEmpty checks only for null or length zero, so whitespace-only text
                // is still sent.
                if (StringUtils.isEmpty(et.getText().toString())) {
                    ToastUtils.showShort("输入内容为空");
                    return;
                }
                addSocialComment(et.getText().toString());
                dismiss();
            }
        });
    }

    private void addSocialComment(String comment) {
        RetrofitHelper.getService().addSocialComment(ACacheUtils.getInstance().getToken(), comment, postId)
                .compose(activity.<NoDataRsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Any non-zero code counts as a failure and shows the server's msg. Network
                    // errors are only printed, with no toast.
                    if (bean.getCode() != 0) {
                        ToastUtils.showShort(bean.getMsg());
                    } else {
                        ToastUtils.showShort("评论成功！");
                        EventBus.getDefault().post(new EventMessage<>(type == 0 ? "COMMENT_LIST_SOCIAL_VIDEO" : "COMMENT_LIST_SOCIAL"));
                    }
                }, Throwable::printStackTrace);
    }
}
