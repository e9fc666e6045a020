/*
 * Centered prompt with a title, a dismiss button and a login button. The login button closes the
 * popup and then calls onItemClick. Its maximum size is raised to the full window and the back key
 * is swallowed, so the two buttons are the only way to close it.
 */
package com.example.ldb.utils.xpupop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.ldb.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ruffian.library.RTextView;

public class LoginPop extends CenterPopupView implements View.OnClickListener {
    private RTextView rtDismiss, rtvLogin;
    private TextView rtv_pop_login_title;
    /**
     * Copied into the title view when onCreate runs; changing it afterwards does not update the
     * text on screen.
     */
    String title;

    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick( );
    }

    public LoginPop(Context context, String title, OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_alert_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_pop_login_dis:
                dismiss();
                break;
            case R.id.rtv_pop_login_btn:
                // dismissWith runs the callback only after the popup has finished closing, not at
                // the moment of the tap.
                dismissWith(() -> onItemClickListener.onItemClick());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        rtDismiss = findViewById(R.id.rtv_pop_login_dis);
        rtvLogin = findViewById(R.id.rtv_pop_login_btn);
        rtv_pop_login_title = findViewById(R.id.rtv_pop_login_title);
        rtv_pop_login_title.setText(title);
        rtDismiss.setOnClickListener(this);
        rtvLogin.setOnClickListener(this);
    }

    @Override
    protected int getMaxWidth() {
        // Width and height are capped at the whole window, so the layout's own size decides how
        // big the popup is.
        return XPopupUtils.getWindowWidth(mContext);
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getWindowHeight(mContext);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//屏蔽 返回键
            // Returning true for both the press and the release keeps the back key from reaching
            // the rest of the view tree.
            return true;
        } else
            return super.dispatchKeyEvent(event);
    }
}
