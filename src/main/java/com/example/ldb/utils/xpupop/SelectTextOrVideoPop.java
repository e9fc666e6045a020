/*
 * Full-screen chooser for starting a new post. The video option opens PostTextPictureForunactivity
 * with extra type "0", the text option opens it with "1", and the cancel icon only closes.
 * ButterKnife binds the annotated views and the onViewClicked handler in onCreate, after
 * super.onCreate has set up the layout. Each choice starts the activity first and then dismisses
 * the popup.
 */
package com.example.ldb.utils.xpupop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.ldb.R;
import com.example.ldb.social.PostTextPictureForunactivity;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class SelectTextOrVideoPop extends FullScreenPopupView {

    @BindView(R.id.iv_concel_add)
    ImageView ivConcelAdd;
    /**
     * Bound but given no click handler; only iv_concel_add, iv_add_video_select and rl_add_text
     * react to taps.
     */
    @BindView(R.id.iv_text_add)
    ImageView ivTextAdd;
    @BindView(R.id.tv_text_show)
    TextView tvTextShow;
    @BindView(R.id.iv_add_video_select)
    ImageView ivAddVideo;
    @BindView(R.id.rl_add_text)
    RelativeLayout rlAddText;
    /**
     * Holds the binding returned in onCreate. Unbinding through it clears the fields and detaches
     * the click listeners.
     */
    private Unbinder bind;

    public SelectTextOrVideoPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_fullscreen_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind = ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * The ids here must match the cases below; an id listed here with no case is ignored.
     */
    @OnClick({R.id.iv_concel_add, R.id.iv_add_video_select, R.id.rl_add_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_concel_add:
                dismiss();
                break;
            case R.id.iv_add_video_select:
                ActivityUtils.startActivity(new Intent(getContext(), PostTextPictureForunactivity.class).putExtra("type", "0"));
                dismiss();
                break;
            case R.id.rl_add_text:
                ActivityUtils.startActivity(new Intent(getContext(), PostTextPictureForunactivity.class).putExtra("type", "1"));
                dismiss();
                break;
        }
    }
}
