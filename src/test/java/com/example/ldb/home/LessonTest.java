/*
 * Follows a student through the lesson screens: the teacher lesson list, the lesson detail with
 * its video player and comments, and the like and collect toggles. The tests check each action
 * both on screen and in the stub server's Social records. fromTheHomeTab opens a lesson from the
 * home tab's hot lessons instead; from there the detail also lists the other lessons and switches
 * between them in place. The last test deletes the current token on the server, so posting a
 * comment fails and the popup has to come back holding the typed text.
 */
package com.example.ldb.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.home.lesson.LessonDatailActivity;
import com.example.ldb.home.lesson.TeacherLessonActivity;
import com.example.ldb.stubserver.Social;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Lessons and lesson detail: the list, playing a lesson, its comments, posting one, like and collect with undo. */
public class LessonTest extends HomeTestBase {

    @Test
    public void listPlaysCommentsLikesAndCollects() {
        MainActivity main = openHome(STUDENT2);
        View root = fragment(main, HomeFragment.class).getView();
        clickLater(root.findViewById(R.id.tv_home_guide));
        TeacherLessonActivity lessons = follow(main, TeacherLessonActivity.class);
        RecyclerView rv = lessons.findViewById(R.id.rv_teacher_lesson);
        // The list shows one row for each lesson the server holds, so the count follows
        // home().lessons rather than a fixed number.
        waitFor("the lessons", () -> rows(rv).size() == home().lessons.size());
        clickRowLater(rv, 0, 0);
        LessonDatailActivity detail = follow(lessons, LessonDatailActivity.class);

        StandardGSYVideoPlayer player = detail.findViewById(R.id.gsy_lesson_player);
        // Opening a lesson starts playback at once. The URL is the server's files path plus the
        // lesson's "video" name.
        assertTrue(player.isPlaying());
        assertTrue(player.getUrl(), player.getUrl().endsWith("/files/" + home().lessons.get(0).get("video").getAsString()));
        assertEquals(home().lessons.get(0).get("title").getAsString(), text(detail, R.id.tv_lesson_title));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_lesson_list).getVisibility()); // no "allvideo" from the lesson list
        RecyclerView comments = detail.findViewById(R.id.rv_lesson_comment);
        waitFor("the comments", () -> rows(comments).size() >= 1);
        // The count is taken after the first load, so the check below measures exactly one added
        // comment.
        int before = rows(comments).size();

        // comment through the popup
        click(detail, R.id.tv_lesson_comment);
        ((EditText) popup().findViewById(R.id.dialog_comment_content)).setText("学到了");
        // The send button posts the comment; on success the list reloads with one more row.
        popup().findViewById(R.id.dialog_comment_send).performClick();
        waitFor("the new comment", () -> rows(comments).size() == before + 1);

        // like and collect, each undone
        Social social = social();
        // The server keeps like and collect records by user id, so the test looks up this
        // student's id to query them.
        int me = userId(STUDENT2);
        // The toggle text only settles after the detail's state request returns, so the test waits
        // for the unliked text before the first click.
        waitFor("the like state", () -> text(detail, R.id.tv_lesson_like).equals("点赞"));
        click(detail, R.id.tv_lesson_like);
        waitFor("the like", () -> text(detail, R.id.tv_lesson_like).equals("已点赞"));
        assertTrue(marked(social.likes, me, "2", 1));
        click(detail, R.id.tv_lesson_like);
        // A second click undoes the like. The wait asks for both the label and the server record,
        // so a change that shows on screen but never reaches the server still fails.
        waitFor("the like undone", () -> text(detail, R.id.tv_lesson_like).equals("点赞") && !marked(social.likes, me, "2", 1));
        click(detail, R.id.tv_lesson_collect);
        waitFor("the collection", () -> text(detail, R.id.tv_lesson_collect).equals("已收藏") && marked(social.collects, me, "2", 1));
        click(detail, R.id.tv_lesson_collect);
        waitFor("the collection undone", () -> text(detail, R.id.tv_lesson_collect).equals("收藏") && !marked(social.collects, me, "2", 1));
    }

    /** Opens lesson pos of the home tab's hot lessons as a user taps it. */
    LessonDatailActivity fromTheHomeTab(int pos) {
        // Opening through the hot lessons on the home tab is what makes the detail show its list
        // of other lessons.
        MainActivity main = openHome(STUDENT2);
        RecyclerView hot = fragment(main, HomeFragment.class).getView().findViewById(R.id.rl_home_message);
        waitFor("the hot lessons", () -> rows(hot).size() == home().lessons.size());
        // pos is the row index in the hot lessons, which has one row for each lesson on the
        // server.
        clickRowLater(hot, pos, 0);
        return follow(main, LessonDatailActivity.class);
    }

    @Test
    public void fromTheHomeTabItShowsTheOtherLessons() {
        LessonDatailActivity detail = fromTheHomeTab(1);
        // Opened from the home tab, the detail shows the list of other lessons; opened from the
        // teacher lesson list, it hides that list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_lesson_list).getVisibility());
        RecyclerView others = detail.findViewById(R.id.rv_lesson_list);
        // The detail lists every lesson, the one now playing included, so the count equals the
        // server's total.
        assertEquals(home().lessons.size(), rows(others).size());
        // A row in this list switches the lesson inside the same detail screen, so the title and
        // the player URL change without a new activity.
        clickRow(others, 2, 0);
        StandardGSYVideoPlayer player = detail.findViewById(R.id.gsy_lesson_player);
        assertEquals(home().lessons.get(2).get("title").getAsString(), text(detail, R.id.tv_lesson_title));
        assertTrue(player.getUrl().endsWith(home().lessons.get(2).get("video").getAsString()));
    }

    @Test
    public void aFailedCommentReopensThePopupWithItsText() {
        LessonDatailActivity detail = fromTheHomeTab(0);
        // Deleting the logged-in user's access token on the server makes the comment request fail.
        server.tokens.remove(ACacheUtils.getInstance().getUserInfo().getAccess_token());
        click(detail, R.id.tv_lesson_comment);
        ((EditText) popup().findViewById(R.id.dialog_comment_content)).setText("学到了");
        popup().findViewById(R.id.dialog_comment_send).performClick();
        // The failure is reported by a toast, which the test polls for because it appears only
        // after the request is refused.
        waitFor("the message", () -> "评论失败，请重试".equals(toast()));
        // The popup is shown again with the typed text kept, so the user can resend it without
        // typing it again.
        assertEquals("学到了", ((EditText) popup().findViewById(R.id.dialog_comment_content)).getText().toString());
    }
}
