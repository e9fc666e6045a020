// Stand-in for GSYVideoPlayer's GSYVideoManager (not the library): tracks the full-screen player only.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer fullPlayer;

    public static void setFullPlayer(StandardGSYVideoPlayer player) {
        fullPlayer = player;
    }

    /** True when a full-screen player was open and is now closed. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer p = fullPlayer;
        if (p == null) return false;
        fullPlayer = null;
        p.quitFullscreen();
        return true;
    }

    public static void onPause() {
    }

    public static void onResume(boolean seek) {
    }

    public static void releaseAllVideos() {
        fullPlayer = null;
    }
}
