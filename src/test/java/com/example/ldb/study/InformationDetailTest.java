/*
 * Exercises the information detail screen reached from the study tab's first category. open waits
 * for that category's three rows, taps one, and follows the detail activity it starts. The static
 * helpers read the test server's study comments, score log and collect records directly, so every
 * check compares the screen with what the server stored; isshoucang reads the screen's private
 * collected flag. The tests cover a video item with its reading score and a first comment, a
 * comment that fails after the user's token is dropped, and a collect that survives reopening the
 * screen and is then undone.
 */
package com.example.ldb.study;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.study.adpter.CommonPagerAdapter;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.stubserver.Study;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A10: an information detail: its parts (text and video), comments and a new comment, collect and undo, the reading score. */
public class InformationDetailTest extends AppTestBase {

    /** Opens row pos of the study tab's first category (101, 102, 103) as a user taps it. */
    InformationDetailActivity open(String phone, int pos) {
        MainActivity main = openTab(phone, "STU_NOW", STUDY);
        RealTimeFragment first = (RealTimeFragment) ((CommonPagerAdapter) fragment(main, StudyFragment.class)
                .learnviewPageDetail.getAdapter()).getItem(0);
        // Waiting for all three rows makes positions 0 to 2 valid before the tap.
        waitFor("the first category", () -> first.laoDongInformationAdapter.getData().size() == 3);
        clickRowLater(first.homeRealtimeRy, pos, 0);
        return follow(main, InformationDetailActivity.class);
    }

    static int comments(int informationId, String body) {
        int n = 0;
        // Same counting as in the feed tests: a null body counts every comment on the item,
        // otherwise only exact text matches.
        for (Study.Comment c : ((Study) server.area("Study")).comments) if (c.informationId == informationId && (body == null || body.equals(c.body))) n++;
        return n;
    }

    static int readings(int userId) {
        int n = 0;
        // Only entries of this user with the reading reason count, so a test can compare before
        // and after opening a detail.
        for (JsonObject o : server.scoreLog)
            if (o.get("userId").getAsInt() == userId && o.get("reason").getAsString().equals("阅读新闻")) n++;
        return n;
    }

    static boolean collected(int userId, String id) {
        // A collect of an information item is a record with type "1" and the item id as a string.
        return marked(social().collects, userId, "1", id);
    }

    static boolean isshoucang(InformationDetailActivity a) {
        // The cast unboxes the reflected value, so a null field would throw a
        // NullPointerException.
        return (boolean) field(a, "isshoucang");
    }

    @Test
    public void videoNewsWithNewComment() {
        int me = userId(STUDENT);
        // Read before opening, because opening the detail adds one reading entry; with 4 before,
        // the wait below expects 5.
        int before = readings(me);
        // Row 2 is item 103, the id the comment check below uses.
        InformationDetailActivity a = open(STUDENT, 2);
        assertEquals("视频：学做一道家常菜", a.tvPostsDetailsTitle.getText().toString());
        assertEquals("2024-10-10", a.tvInformationDate.getText().toString());
        waitFor("the reading score", () -> readings(me) == before + 1);

        // a text part and a video part, the video playing through the player stand-in on a tap
        waitFor("the parts", () -> a.rvPostsDetailsContent.getAdapter() != null && a.rvPostsDetailsContent.getAdapter().getItemCount() == 2);
        // Row 0 is the text part, and its player view has to be hidden.
        View text = row(a.rvPostsDetailsContent, 0);
        assertEquals("准备两个番茄、三个鸡蛋。", ((TextView) text.findViewById(R.id.item_tv_posts_details_content)).getText().toString().trim());
        assertEquals(View.GONE, text.findViewById(R.id.item_vp_item_player).getVisibility());
        StandardGSYVideoPlayer player = row(a.rvPostsDetailsContent, 1).findViewById(R.id.item_vp_item_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.getUrl().contains("/files/"));
        // A click on the player has to start playback at once, with no wait.
        player.performClick();
        assertTrue(player.isPlaying());

        // no comments yet, then one through InformationPostCommentPop
        waitFor("the empty comments", () -> a.rvNoComment.getVisibility() == View.VISIBLE);
        tap(a.llPostDetailsWrite);
        Dialog pop = latestDialog();
        ((EditText) pop.findViewById(R.id.dialog_comment_content_info)).setText("视频里的做法很简单");
        tap(pop.findViewById(R.id.dialog_comment_send_info));
        waitFor("the comment on the server", () -> comments(103, "视频里的做法很简单") == 1);
        waitFor("the reloaded comments", () -> a.rvInformationDetailComment.getAdapter() != null
                && a.rvInformationDetailComment.getAdapter().getItemCount() == 1 && a.rvNoComment.getVisibility() == View.GONE);
        assertEquals("李同学", ((TextView) row(a.rvInformationDetailComment, 0).findViewById(R.id.tv_username_comment_info)).getText().toString());
    }

    @Test
    public void aFailedCommentReopensThePopupWithItsText() {
        InformationDetailActivity a = open(STUDENT, 0);
        // Dropping the current access token from the server's token set makes the next
        // authenticated call fail, so sending the comment gets an error.
        server.tokens.remove(ACacheUtils.getInstance().getUserInfo().getAccess_token());
        tap(a.llPostDetailsWrite);
        Dialog pop = latestDialog();
        ((EditText) pop.findViewById(R.id.dialog_comment_content_info)).setText("写得很好");
        tap(pop.findViewById(R.id.dialog_comment_send_info));
        waitFor("the message", () -> "评论失败，请重试".equals(toast()));
        // After the failure the pop-up stays open with the typed text kept, so the user can send
        // it again.
        assertTrue(pop.isShowing());
        assertEquals("写得很好", ((EditText) pop.findViewById(R.id.dialog_comment_content_info)).getText().toString());
    }

    @Test
    public void collectAndUndoReadBack() {
        int me = userId(STUDENT2);
        InformationDetailActivity a = open(STUDENT2, 0);
        // Also requires item 101 to have at least two seeded comments, so an empty list cannot
        // pass as loaded.
        waitFor("the seeded comments", () -> a.rvInformationDetailComment.getAdapter() != null
                && a.rvInformationDetailComment.getAdapter().getItemCount() == comments(101, null) && comments(101, null) >= 2);
        // The item starts out not collected for this user.
        assertFalse(isshoucang(a));

        tap(a.ivPostsDetailsLike);
        waitFor("the collection", () -> collected(me, "101") && isshoucang(a));

        // A second screen started with the same intent can only show collected by loading the
        // state from the server.
        InformationDetailActivity again = start(InformationDetailActivity.class, a.getIntent());
        waitFor("the collected state read back", () -> isshoucang(again));

        tap(again.ivPostsDetailsLike);
        waitFor("the collection undone", () -> !collected(me, "101") && !isshoucang(again));
        // Finally asks the server through the app's own status call, type "1" and id "101", and
        // expects false.
        assertFalse(RetrofitHelper.getService().getSHoucangStutas(ACacheUtils.getInstance().getToken(), "1", "101")
                .toBlocking().first().isData());
    }
}
