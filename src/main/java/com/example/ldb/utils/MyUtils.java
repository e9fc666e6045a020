/*
 * Collects helpers that hold no state apart from the click throttle's shared timestamp. They are
 * Glide loaders that accept a full URL or a bare file key, Gson-built JSON strings and OkHttp
 * request bodies, the re-login popup, and JPEG saving.
 */
package com.example.ldb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.api.Config;
import com.example.ldb.login.LoginActivity;
import com.example.ldb.utils.xpupop.LoginPop;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Shared helpers: click throttle, image loading, debug text, JSON bodies, login prompt. */
public class MyUtils {
    /**
     * The minimum gap, in milliseconds, between two clicks that isFastClick accepts.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Shared by every caller, so a click on one button also blocks a click on another button
     * within the gap.
     */
    private static long lastClickTime;

    /** True when enough time has passed since the last accepted click. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime, so the gap counts from the last accepted click.
        // For example, clicks at 0, 300 and 600 ms give true, false, true.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /** A bare file key gets the image host in front; a full URL is kept. */
    private static String fullUrl(String url) {
        // Null, empty and any string starting with http, which includes https, pass through
        // unchanged. A key such as a.jpg becomes ApiConstants.APPIMG followed by a.jpg.
        if (url == null || url.isEmpty() || url.startsWith("http")) {
            return url;
        }
        return ApiConstants.APPIMG + url;
    }

    public static void setUserPic(Context context, ImageView imageView, String url) {
        // circleCrop makes the avatar round, and the same round placeholder is shown both while
        // loading and when the load fails.
        Glide.with(context).load(fullUrl(url))
                .apply(new RequestOptions().circleCrop().placeholder(Config.ROUND_PLACEHOLDER).error(Config.ROUND_PLACEHOLDER))
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url))
                .apply(new RequestOptions().centerCrop().placeholder(Config.NORMAL_PLACEHOLDER))
                .into(imageView);
    }

    public static void setRoundImage(Context context, ImageView imageView, String url, int radius) {
        // radius is in dp and is converted to pixels. CenterCrop runs before RoundedCorners, so
        // the corners are cut on the cropped image.
        Glide.with(context).load(fullUrl(url))
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .into(imageView);
    }

    public static String listToString(List<?> list) {
        return new Gson().toJson(list);
    }

    public static String mapToString(Map<String, ?> map) {
        return new Gson().toJson(map);
    }

    public static RequestBody convertMapToBody(Map<String, String> map) {
        // Sends the map as one JSON object, for example {"a":"1"}, labelled as application/json in
        // UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /** Asks the user to log in again; confirming clears the session and opens the login screen. */
    public static void showLoginPop(Activity activity, String title) {
        new XPopup.Builder(activity).asCustom(new LoginPop(activity, title, () -> {
            activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            ACacheUtils.getInstance().clear("userInfo");
            ACacheUtils.getInstance().clear("RoleType");
            ActivityUtils.finishAllActivities();
        })).show();
    }

    /** Writes the bitmap as JPEG to path (creating its folder) and returns the path. */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100. Any failure is only printed, and path is returned whether or
            // not the file was written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
