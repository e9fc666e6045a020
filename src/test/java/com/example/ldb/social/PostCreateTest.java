package com.example.ldb.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.stubserver.Social;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A5: a text post, a picture post and a video post made from the circle tab; the feeds refresh. */
public class PostCreateTest extends CircleTestBase {

    /** Opens the chooser popup from the circle tab, picks one entry and opens the post screen it starts. */
    PostTextPictureForunactivity openPoster(MainActivity main, int entry) {
        fragment(main, SocialFragment.class).ivToAddPicTextVid.performClick();
        idle();
        Dialog chooser = latestDialog();
        chooser.findViewById(entry).performClick();
        idle();
        Intent next = nextStarted(main);
        assertEquals(PostTextPictureForunactivity.class.getName(), next.getComponent().getClassName());
        return start(PostTextPictureForunactivity.class, next);
    }

    /** Taps the add tile and hands back what the device's picker returns for these files. */
    static void pick(PostTextPictureForunactivity poster, String mime, File... files) {
        clickRow(poster.rvPostTopic, poster.rvPostTopic.getAdapter().getItemCount() - 1, 0);
        Intent picker = shadowOf(poster).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setAndroidQToPath(f.getPath());
            m.setMimeType(mime);
            if (mime.startsWith("image")) {
                m.setCompressed(true);
                m.setCompressPath(f.getPath());
            }
            result.add(m);
        }
        shadowOf(poster).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        idle();
    }

    static File file(String name, int size) throws IOException {
        File f = File.createTempFile("pick", name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    static Social.Post lastPost() {
        return area().posts.get(area().posts.size() - 1);
    }

    static boolean feedHas(WorkCircleFragment f, String content) {
        if (f.workCircleAdapter == null) return false;
        for (WorkCircleBean.DataBean b : f.workCircleAdapter.getData()) if (content.equals(b.getContent())) return true;
        return false;
    }

    void post(PostTextPictureForunactivity poster, String content) {
        poster.etPostTopicContent.setText(content);
        poster.rtvPostTopicPost.performClick();
        idle();
        waitFor("the post sent", () -> poster.isFinishing() && content.equals(lastPost().content));
    }

    @Test
    public void textPost() {
        MainActivity main = openCircle(STUDENT);
        PostTextPictureForunactivity poster = openPoster(main, R.id.rl_add_text);
        post(poster, "只有文字的新帖子");
        assertEquals(2, lastPost().imgorvid);
        waitFor("the whole feed refreshed", () -> feedHas(feed(main, 1), "只有文字的新帖子"));
    }

    @Test
    public void picturePost() throws Exception {
        MainActivity main = openCircle(STUDENT);
        PostTextPictureForunactivity poster = openPoster(main, R.id.rl_add_text);
        pick(poster, "image/jpeg", file(".jpg", 300), file(".jpg", 400));
        assertEquals(3, poster.rvPostTopic.getAdapter().getItemCount());
        waitFor("both pictures uploaded", () -> ((String) field(poster, "imageurl")).split(",").length == 3);
        post(poster, "两张图片的新帖子");
        Social.Post p = lastPost();
        assertEquals(1, p.imgorvid);
        assertEquals(2, p.cover.split(",").length);
        waitFor("the school feed refreshed", () -> feedHas(feed(main, 2), "两张图片的新帖子"));
    }

    @Test
    public void videoPost() throws Exception {
        MainActivity main = openCircle(STUDENT);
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
        waitFor("the video feed refreshed", () -> feedHas(feed(main, 3), "十秒钟的新视频"));
    }
}
