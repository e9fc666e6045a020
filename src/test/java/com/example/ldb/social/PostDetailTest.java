/*
 * Drives the feed's two detail screens end to end against the test server. openRow finds a feed
 * row by its content and returns the intent that tapping it starts; each test checks the target
 * class, starts that screen itself, and checks what it shows. Each test then toggles like and
 * collect and posts a comment through the pop-up. comments counts the comments the server has
 * stored for a post, so the list on screen can be compared with the server after each reload. Each
 * test signs up a fresh student, so the likes and collects it looks for can only come from that
 * test.
 */
package com.example.ldb.social;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.stubserver.Social;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A3/A4: a picture post and a video post opened from the feed: the post, its comments, a new comment, like, collect. */
public class PostDetailTest extends AppTestBase {

    /** Opens the feed row with this content and returns the screen it starts. */
    Intent openRow(MainActivity main, String content) {
        WorkCircleFragment all = CircleTabTest.feed(main, 1);
        // The feed fills asynchronously, so the loop below waits for at least five rows before
        // scanning for the content.
        waitFor("the whole feed", () -> all.workCircleAdapter != null && all.workCircleAdapter.getData().size() >= 5);
        int pos = -1;
        // Every row is checked rather than stopping at the first hit, so if two rows share the
        // content, the later position is used.
        for (int i = 0; i < all.workCircleAdapter.getData().size(); i++)
            if (content.equals(all.workCircleAdapter.getItem(i).getContent())) pos = i;
        // The tap goes through clickRowLater and nextStarted returns the intent it produced, which
        // lets the caller check the target class before starting the screen.
        clickRowLater(all.mustRy, pos, 0);
        return nextStarted(main);
    }


    /**
     * A null body counts every comment on postId, otherwise only exact matches; with two seeded
     * comments and one new one, comments(id, null) is 3 and comments(id, thatText) is 1.
     */
    static int comments(int postId, String body) {
        int n = 0;
        for (Social.Comment c : social().comments) if (c.postId == postId && (body == null || body.equals(c.body))) n++;
        return n;
    }

    /** Writes a comment in the open SocialCommentPop and sends it. */
    static void comment(String body) {
        // Needs the comment pop-up to be open already, since it takes the most recently shown
        // dialog.
        Dialog pop = latestDialog();
        ((EditText) pop.findViewById(R.id.dialog_comment_content_social)).setText(body);
        tap(pop.findViewById(R.id.dialog_comment_send_social));
    }

    @Test
    public void picturePostDetail() {
        String phone = newStudent();
        MainActivity main = openTab(phone, "STU_NOW", CIRCLE);
        int me = userId(phone);
        // The picture post is picked by its content string, and its row has to lead to
        // SocialDetailActivity.
        Intent next = openRow(main, "今天在校园菜园里种下了番茄和辣椒。");
        assertEquals(SocialDetailActivity.class.getName(), next.getComponent().getClassName());
        SocialDetailActivity detail = start(SocialDetailActivity.class, next);
        WorkCircleBean.DataBean post = detail.dataBean;

        assertEquals("今天在校园菜园里种下了番茄和辣椒。", detail.SocialContentDetail.getText().toString());
        assertEquals("李同学", detail.socialUserNameDetail.getText().toString());
        // The post carries two pictures, and the first picture's address has to be built on the
        // APPIMG base.
        assertEquals(2, detail.rvImageMore.getAdapter().getItemCount());
        assertTrue(((String) ((com.example.ldb.social.adapter.MoreIMageAapter) detail.rvImageMore.getAdapter())
                .getData().get(0)).startsWith(ApiConstants.APPIMG));
        // The list is compared with the server's count rather than a fixed number, so it holds
        // however many comments earlier tests added.
        waitFor("the comments", () -> detail.rvInformationDetailCommentSocial.getAdapter() != null
                && detail.rvInformationDetailCommentSocial.getAdapter().getItemCount() == comments(post.getId(), null));

        tap(detail.ivPostsDetailsZanSocial);
        waitFor("the like", () -> marked(social().likes, me, "4", post.getId()));
        tap(detail.ivPostsDetailsLikeSocial);
        // A collect counts only when the server has the record and the screen's private isshoucang
        // flag, read by reflection, is true; the second tap must then remove the record.
        waitFor("the collection", () -> marked(social().collects, me, "4", post.getId())
                && Boolean.TRUE.equals(field(detail, "isshoucang")));
        tap(detail.ivPostsDetailsLikeSocial);
        waitFor("the collection undone", () -> !marked(social().collects, me, "4", post.getId()));

        tap(detail.llPostDetailsWriteSocial);
        comment("图片帖的新评论");
        // Exactly one match shows the comment was sent once; the next wait then checks that the
        // list reloaded to the server's new count.
        waitFor("the comment on the server", () -> comments(post.getId(), "图片帖的新评论") == 1);
        waitFor("the reloaded comments", () -> detail.rvInformationDetailCommentSocial.getAdapter()
                .getItemCount() == comments(post.getId(), null));
    }

    @Test
    public void videoPostDetail() {
        String phone = newStudent();
        MainActivity main = openTab(phone, "STU_NOW", CIRCLE);
        int me = userId(phone);
        Intent next = openRow(main, "木工课作品展示：小板凳的制作过程。");
        // The video post opens ForumDetailActivity instead, and its player URL is APPIMG followed
        // by the post's cover.
        assertEquals(ForumDetailActivity.class.getName(), next.getComponent().getClassName());
        ForumDetailActivity detail = start(ForumDetailActivity.class, next);
        WorkCircleBean.DataBean post = detail.dataBean;

        assertEquals(ApiConstants.APPIMG + post.getCover(), detail.gsvidoForum.getUrl());
        assertEquals("王老师", detail.videoName.getText().toString());
        waitFor("the comments", () -> detail.rvInformationDetailCommentSocialV.getAdapter() != null
                && detail.rvInformationDetailCommentSocialV.getAdapter().getItemCount() == comments(post.getId(), null));

        tap(detail.ivPostsDetailsZanSocialV);
        waitFor("the like", () -> marked(social().likes, me, "4", post.getId()));
        tap(detail.ivPostsDetailsLikeSocialV);
        waitFor("the collection", () -> marked(social().collects, me, "4", post.getId()));

        tap(detail.llPostDetailsWriteSocialV);
        comment("视频帖的新评论");
        waitFor("the comment on the server", () -> comments(post.getId(), "视频帖的新评论") == 1);
        waitFor("the reloaded comments", () -> detail.rvInformationDetailCommentSocialV.getAdapter()
                .getItemCount() == comments(post.getId(), null));
    }
}
