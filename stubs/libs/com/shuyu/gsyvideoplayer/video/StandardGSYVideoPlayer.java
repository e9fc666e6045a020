// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not the library): a plain view with title, back and
// full-screen buttons that keeps the URL and decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView title;
    private final TextView back;
    private final TextView fullscreen;
    private View thumb;
    private String url;
    private GSYSampleCallBack callBack;
    private boolean playing;
    private boolean full;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LinearLayout top = new LinearLayout(context);
        back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        top.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        top.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fullscreen = new TextView(context);
        fullscreen.setText("全屏");
        fullscreen.setTextColor(Color.WHITE);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(fullscreen, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public TextView getTitleTextView() {
        return title;
    }

    public TextView getBackButton() {
        return back;
    }

    public TextView getFullscreenButton() {
        return fullscreen;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isFull() {
        return full;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    /** Used by GSYVideoOptionBuilder.build: the thumb is shown under the bars. */
    public void setThumbImageView(View view) {
        if (thumb != null) removeView(thumb);
        thumb = view;
        if (view != null) addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    /** No decoder: the player counts as prepared and playing at once. */
    public void startPlayLogic() {
        playing = true;
        if (callBack != null) callBack.onPrepared(url);
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void onVideoPause() {
        playing = false;
    }

    /**
     * The seek flag is ignored in this stub, whereas the library uses it to seek back to the saved
     * position; here the player only counts as playing again once a URL has been set.
     */
    public void onVideoResume(boolean seek) {
        if (url != null) playing = true;
    }

    public void release() {
        playing = false;
    }

    /** Marks the player full screen; GSYVideoManager.backFromWindowFull leaves it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a second player inside the window's content view and returns it; this
        // stub changes no layout and returns the same instance.
        full = true;
        GSYVideoManager.setFullPlayer(this);
        return this;
    }

    /** Called by GSYVideoManager.backFromWindowFull. */
    public void quitFullscreen() {
        full = false;
        if (callBack != null) callBack.onQuitFullscreen(url);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!full) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (full) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }
}
