package com.example.ldb.social;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;

import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.stubserver.Social;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A5: a text post, a picture post and a video post made from the circle tab; the feeds refresh. */
public class PostCreateTest extends AppTestBase {

    /** Opens the chooser popup from the circle tab, picks one entry and opens the post screen it starts. */
    PostTextPictureForunactivity openPoster(MainActivity main, int entry) {
        tap(fragment(main, SocialFragment.class).ivToAddPicTextVid);
        Dialog chooser = latestDialog();
        tap(chooser.findViewById(entry));
        return follow(main, PostTextPictureForunactivity.class);
    }

    /** Taps the add tile and hands the screen what the device's picker returns for these files. */
    static void pick(PostTextPictureForunactivity poster, String mime, File... files) {
        clickRow(poster.rvPostTopic, poster.rvPostTopic.getAdapter().getItemCount() - 1, 0);
        pickerResult(poster, mime, mime.startsWith("image"), files);
    }

    static Social.Post lastPost() {
        return social().posts.get(social().posts.size() - 1);
    }

    static boolean feedHas(WorkCircleFragment f, String content) {
        if (f.workCircleAdapter == null) return false;
        for (WorkCircleBean.DataBean b : f.workCircleAdapter.getData()) if (content.equals(b.getContent())) return true;
        return false;
    }

    void post(PostTextPictureForunactivity poster, String content) {
        poster.etPostTopicContent.setText(content);
        tap(poster.rtvPostTopicPost);
        waitFor("the post sent", () -> poster.isFinishing() && content.equals(lastPost().content));
    }

    @Test
    public void textPost() {
        MainActivity main = openTab(STUDENT, "STU_NOW", CIRCLE);
        PostTextPictureForunactivity poster = openPoster(main, R.id.rl_add_text);
        post(poster, "只有文字的新帖子");
        assertEquals(2, lastPost().imgorvid);
        waitFor("the whole feed refreshed", () -> feedHas(CircleTabTest.feed(main, 1), "只有文字的新帖子"));
        // the school tab reloads its own feed, not the whole one
        WorkCircleFragment school = CircleTabTest.feed(main, 2);
        waitFor("the school feed refreshed", () -> feedHas(school, "只有文字的新帖子"));
        for (WorkCircleBean.DataBean b : school.workCircleAdapter.getData()) assertEquals("第一职业学校", b.getSchool());
    }

    @Test
    public void picturePost() throws Exception {
        MainActivity main = openTab(STUDENT, "STU_NOW", CIRCLE);
        PostTextPictureForunactivity poster = openPoster(main, R.id.rl_add_text);
        pick(poster, "image/jpeg", file(".jpg", 300), file(".jpg", 400));
        assertEquals(3, poster.rvPostTopic.getAdapter().getItemCount());
        waitFor("both pictures uploaded", () -> keys(poster) == 2);
        post(poster, "两张图片的新帖子");
        Social.Post p = lastPost();
        assertEquals(1, p.imgorvid);
        assertEquals(2, p.cover.split(",").length);
        waitFor("the school feed refreshed", () -> feedHas(CircleTabTest.feed(main, 2), "两张图片的新帖子"));
    }

    /** Pictures changed before posting: the post waits for every key, drops a deleted picture, keeps keys when the picker is cancelled. */
    @Test
    public void picturesChangedBeforePosting() throws Exception {
        MainActivity main = openTab(STUDENT, "STU_NOW", CIRCLE);
        PostTextPictureForunactivity poster = openPoster(main, R.id.rl_add_text);
        clickRow(poster.rvPostTopic, 0, 0);
        picked(poster, picture("image/jpeg", file(".jpg", 300), true), picture("image/jpeg", file(".jpg", 400), true));
        // post when the first picture's key is back and the second's is not yet handled
        untilFirstKey(poster);
        assertEquals(1, keys(poster));
        poster.etPostTopicContent.setText("删掉一张图片的新帖子");
        poster.rtvPostTopicPost.performClick();
        assertEquals("图片还没上传完，请稍等", toast());
        waitFor("both pictures uploaded", () -> keys(poster) == 2);

        clickRow(poster.rvPostTopic, 0, R.id.rl_post_topic_media_delete);
        waitFor("the other picture uploaded again", () -> keys(poster) == 1);
        reopenPicker(poster.rvPostTopic);
        pickerCancelled(poster);
        post(poster, "删掉一张图片的新帖子");
        assertEquals(1, lastPost().cover.split(",").length);
    }

    /** Below Android Q a picture the picker did not compress (a GIF) has only its own path. */
    @Test
    public void uncompressedPictureBelowAndroidQ() throws Exception {
        MainActivity main = openTab(STUDENT, "STU_NOW", CIRCLE);
        PostTextPictureForunactivity poster;
        poster = belowQ(() -> openPoster(main, R.id.rl_add_text));
        clickRow(poster.rvPostTopic, 0, 0);
        picked(poster, picture("image/gif", file(".gif", 300), false));
        waitFor("the picture uploaded", () -> keys(poster) == 1);
        post(poster, "一张动图的新帖子");
        assertEquals(1, lastPost().imgorvid);
    }

    /** A video that cannot be compressed: the user is told, not left waiting. */
    @Test
    public void videoThatCannotBeCompressed() throws Exception {
        MainActivity main = openTab(STUDENT, "STU_NOW", CIRCLE);
        PostTextPictureForunactivity poster = openPoster(main, R.id.iv_add_video_select);
        // the Downloads folder, where the compressed copy goes, cannot be written
        assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).delete());
        pick(poster, "video/mp4", file(".mp4", 2048));
        waitFor("the failure told", () -> "压缩视频失败，请重试".equals(toast()));
    }

    @Test
    public void videoPost() throws Exception {
        MainActivity main = openTab(STUDENT, "STU_NOW", CIRCLE);
        PostTextPictureForunactivity poster = openPoster(main, R.id.iv_add_video_select);
        File video = file(".mp4", 2048);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        pick(poster, "video/mp4", video);
        waitFor("the video and its cover uploaded", () -> !"".equals(field(poster, "videourl"))
                && !"".equals(field(poster, "firstFrame")));
        post(poster, "十秒钟的新视频");
        Social.Post p = lastPost();
        assertEquals(0, p.imgorvid);
        assertEquals(field(poster, "videourl"), p.cover);
        assertEquals(field(poster, "firstFrame"), p.titlepage);
        waitFor("the video feed refreshed", () -> feedHas(CircleTabTest.feed(main, 3), "十秒钟的新视频"));
    }
}
