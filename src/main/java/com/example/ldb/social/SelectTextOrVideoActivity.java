/*
 * Full-screen chooser built from custom_fullscreen_popup. The cancel button and the video button
 * both only close it. The text row opens PostTextPictureForunactivity and then closes the chooser.
 */
package com.example.ldb.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ldb.R;
import com.liss.baselibrary.base.RxBaseActivity;

public class SelectTextOrVideoActivity extends RxBaseActivity {
    @BindView(R.id.iv_concel_add)
    ImageView ivConcelAdd;
    @BindView(R.id.iv_text_add)
    ImageView ivTextAdd;
    @BindView(R.id.tv_text_show)
    TextView tvTextShow;
    @BindView(R.id.rl_add_text)
    RelativeLayout rlAddText;
    @BindView(R.id.iv_add_video_select)
    ImageView ivAddVideo;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_fullscreen_popup;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    /**
     * One handler serves the three listed ids. ivTextAdd and tvTextShow are bound but not listed,
     * so they get no click handler of their own.
     */
    @OnClick({R.id.iv_concel_add, R.id.iv_add_video_select,  R.id.rl_add_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_concel_add:
                finish();
                break;
            case R.id.iv_add_video_select:
                finish();
                break;
            case R.id.rl_add_text:
                Intent intent = new Intent(SelectTextOrVideoActivity.this, PostTextPictureForunactivity.class);
                startActivity(intent);
                // Calling finish() after startActivity removes the chooser from the back stack, so
                // leaving the post screen returns to whatever opened the chooser.
                finish();
                break;
        }
    }
}
