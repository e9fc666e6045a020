package com.example.ldb.study;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.stubserver.Social;
import com.example.ldb.stubserver.Study;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A10: an information detail: its parts (text and video), comments and a new comment, collect and undo, the reading score. */
public class InformationDetailTest extends StudyTestBase {

    static Intent detail(String id, String title, String time) {
        return new Intent().putExtra("id", id).putExtra("title", title).putExtra("source", "劳动教育网").putExtra("time", time);
    }

    static int comments(int informationId, String body) {
        int n = 0;
        for (Study.Comment c : area().comments) if (c.informationId == informationId && (body == null || body.equals(c.body))) n++;
        return n;
    }

    static int readings(int userId) {
        int n = 0;
        for (JsonObject o : server.scoreLog)
            if (o.get("userId").getAsInt() == userId && o.get("reason").getAsString().equals("阅读新闻")) n++;
        return n;
    }

    static boolean collected(int userId, String id) {
        for (Social.Mark m : ((Social) server.area("Social")).collects)
            if (m.userId == userId && m.belong.equals("1") && m.targetId.equals(id)) return true;
        return false;
    }

    static boolean isshoucang(InformationDetailActivity a) {
        try {
            Field f = InformationDetailActivity.class.getDeclaredField("isshoucang");
            f.setAccessible(true);
            return f.getBoolean(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void videoNewsWithNewComment() {
        loginAs(STUDENT, "STU_NOW");
        int me = server.userByPhone(STUDENT).id;
        int before = readings(me);
        InformationDetailActivity a = start(InformationDetailActivity.class, detail("103", "视频：学做一道家常菜", "2024-10-10 18:00:00"));
        assertEquals("视频：学做一道家常菜", a.tvPostsDetailsTitle.getText().toString());
        assertEquals("2024-10-10", a.tvInformationDate.getText().toString());
        waitFor("the reading score", () -> readings(me) == before + 1);

        // a text part and a video part, the video playing through the player stand-in on a tap
        waitFor("the parts", () -> a.rvPostsDetailsContent.getAdapter() != null && a.rvPostsDetailsContent.getAdapter().getItemCount() == 2);
        View text = row(a.rvPostsDetailsContent, 0);
        assertEquals("准备两个番茄、三个鸡蛋。", ((TextView) text.findViewById(R.id.item_tv_posts_details_content)).getText().toString().trim());
        assertEquals(View.GONE, text.findViewById(R.id.item_vp_item_player).getVisibility());
        StandardGSYVideoPlayer player = row(a.rvPostsDetailsContent, 1).findViewById(R.id.item_vp_item_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.getUrl().contains("/files/"));
        player.performClick();
        assertTrue(player.isPlaying());

        // no comments yet, then one through InformationPostCommentPop
        waitFor("the empty comments", () -> a.rvNoComment.getVisibility() == View.VISIBLE);
        a.llPostDetailsWrite.performClick();
        idle();
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.dialog_comment_content_info)).setText("视频里的做法很简单");
        pop.findViewById(R.id.dialog_comment_send_info).performClick();
        idle();
        waitFor("the comment on the server", () -> comments(103, "视频里的做法很简单") == 1);
        waitFor("the reloaded comments", () -> a.rvInformationDetailComment.getAdapter() != null
                && a.rvInformationDetailComment.getAdapter().getItemCount() == 1 && a.rvNoComment.getVisibility() == View.GONE);
        assertEquals("李同学", ((TextView) row(a.rvInformationDetailComment, 0).findViewById(R.id.tv_username_comment_info)).getText().toString());
    }

    @Test
    public void collectAndUndoReadBack() {
        loginAs(STUDENT2, "STU_NOW");
        int me = server.userByPhone(STUDENT2).id;
        InformationDetailActivity a = start(InformationDetailActivity.class, detail("101", "正确使用劳动工具的五个要点", "2024-10-12 10:00:00"));
        waitFor("the seeded comments", () -> a.rvInformationDetailComment.getAdapter() != null
                && a.rvInformationDetailComment.getAdapter().getItemCount() == comments(101, null) && comments(101, null) >= 2);
        assertFalse(isshoucang(a));

        a.ivPostsDetailsLike.performClick();
        idle();
        waitFor("the collection", () -> collected(me, "101") && isshoucang(a));

        InformationDetailActivity again = start(InformationDetailActivity.class, detail("101", "正确使用劳动工具的五个要点", "2024-10-12 10:00:00"));
        waitFor("the collected state read back", () -> isshoucang(again));

        again.ivPostsDetailsLike.performClick();
        idle();
        waitFor("the collection undone", () -> !collected(me, "101") && !isshoucang(again));
        assertFalse(RetrofitHelper.getService().getSHoucangStutas(ACacheUtils.getInstance().getToken(), "1", "101")
                .toBlocking().first().isData());
    }
}
