package com.example.ldb.social;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ApiConstants;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.stubserver.Social;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A3/A4: a picture post and a video post opened from the feed: the post, its comments, a new comment, like, collect. */
public class PostDetailTest extends CircleTestBase {

    /** Opens the feed row with this content and returns the screen it starts. */
    Intent openRow(MainActivity main, String content) {
        WorkCircleFragment all = feed(main, 1);
        waitFor("the whole feed", () -> all.workCircleAdapter != null && all.workCircleAdapter.getData().size() >= 5);
        int pos = -1;
        for (int i = 0; i < all.workCircleAdapter.getData().size(); i++)
            if (content.equals(all.workCircleAdapter.getItem(i).getContent())) pos = i;
        sleep(600);
        clickRow(all.mustRy, pos, 0);
        return nextStarted(main);
    }

    static boolean marked(java.util.List<Social.Mark> list, int user, int postId) {
        return CircleTabTest.marked(list, user, postId);
    }

    static int comments(int postId, String body) {
        int n = 0;
        for (Social.Comment c : area().comments) if (c.postId == postId && (body == null || body.equals(c.body))) n++;
        return n;
    }

    /** Writes a comment in the open SocialCommentPop and sends it. */
    static void comment(String body) {
        Dialog pop = latestDialog();
        ((EditText) pop.findViewById(R.id.dialog_comment_content_social)).setText(body);
        pop.findViewById(R.id.dialog_comment_send_social).performClick();
        idle();
    }

    @Test
    public void picturePostDetail() {
        MainActivity main = openCircle(STUDENT);
        int me = userId(STUDENT);
        Intent next = openRow(main, "今天在校园菜园里种下了番茄和辣椒。");
        assertEquals(SocialDetailActivity.class.getName(), next.getComponent().getClassName());
        SocialDetailActivity detail = start(SocialDetailActivity.class, next);
        WorkCircleBean.DataBean post = detail.dataBean;

        assertEquals("今天在校园菜园里种下了番茄和辣椒。", detail.SocialContentDetail.getText().toString());
        assertEquals("李同学", detail.socialUserNameDetail.getText().toString());
        assertEquals(2, detail.rvImageMore.getAdapter().getItemCount());
        assertTrue(((String) ((com.example.ldb.social.adapter.MoreIMageAapter) detail.rvImageMore.getAdapter())
                .getData().get(0)).startsWith(ApiConstants.APPIMG));
        waitFor("the comments", () -> detail.rvInformationDetailCommentSocial.getAdapter() != null
                && detail.rvInformationDetailCommentSocial.getAdapter().getItemCount() == comments(post.getId(), null));

        detail.ivPostsDetailsZanSocial.performClick();
        idle();
        waitFor("the like", () -> marked(area().likes, me, post.getId()));
        detail.ivPostsDetailsLikeSocial.performClick();
        idle();
        waitFor("the collection", () -> marked(area().collects, me, post.getId())
                && Boolean.TRUE.equals(field(detail, "isshoucang")));
        detail.ivPostsDetailsLikeSocial.performClick();
        idle();
        waitFor("the collection undone", () -> !marked(area().collects, me, post.getId()));

        detail.llPostDetailsWriteSocial.performClick();
        idle();
        comment("图片帖的新评论");
        waitFor("the comment on the server", () -> comments(post.getId(), "图片帖的新评论") == 1);
        waitFor("the reloaded comments", () -> detail.rvInformationDetailCommentSocial.getAdapter()
                .getItemCount() == comments(post.getId(), null));
    }

    @Test
    public void videoPostDetail() {
        MainActivity main = openCircle(STUDENT);
        int me = userId(STUDENT);
        Intent next = openRow(main, "木工课作品展示：小板凳的制作过程。");
        assertEquals(ForumDetailActivity.class.getName(), next.getComponent().getClassName());
        ForumDetailActivity detail = start(ForumDetailActivity.class, next);
        WorkCircleBean.DataBean post = detail.dataBean;

        assertEquals(ApiConstants.APPIMG + post.getCover(), detail.gsvidoForum.getUrl());
        assertEquals("王老师", detail.videoName.getText().toString());
        waitFor("the comments", () -> detail.rvInformationDetailCommentSocialV.getAdapter() != null
                && detail.rvInformationDetailCommentSocialV.getAdapter().getItemCount() == comments(post.getId(), null));

        detail.ivPostsDetailsZanSocialV.performClick();
        idle();
        waitFor("the like", () -> marked(area().likes, me, post.getId()));
        detail.ivPostsDetailsLikeSocialV.performClick();
        idle();
        waitFor("the collection", () -> marked(area().collects, me, post.getId()));

        detail.llPostDetailsWriteSocialV.performClick();
        idle();
        comment("视频帖的新评论");
        waitFor("the comment on the server", () -> comments(post.getId(), "视频帖的新评论") == 1);
        waitFor("the reloaded comments", () -> detail.rvInformationDetailCommentSocialV.getAdapter()
                .getItemCount() == comments(post.getId(), null));
    }
}
