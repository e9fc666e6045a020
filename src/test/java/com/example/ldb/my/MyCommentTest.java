/*
 * Checks the my-comments screen for a freshly registered student. The test posts a lesson comment,
 * a news comment and a circle comment through the API, then opens the screen from the my tab. It
 * walks the pager's three pages, each a MyCommentFragment. Each list must show its comment and
 * open what was commented with the right extra. Finally the activity is recreated, and the news
 * and circle pages must still list one row each.
 */
package com.example.ldb.my;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ldb.R;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.home.lesson.LessonDatailActivity;
import com.example.ldb.my.bean.MyCourseCommentBean;
import com.example.ldb.my.bean.MyNewsCommentBean;
import com.example.ldb.my.bean.WorkCircleComment;
import com.example.ldb.my.comment.MyCommentActivity;
import com.example.ldb.my.comment.MyCommentFragment;
import com.example.ldb.social.ForumDetailActivity;
import com.example.ldb.social.SocialDetailActivity;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.stubserver.Home;
import com.example.ldb.stubserver.Social;
import com.example.ldb.study.InformationDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A4: the user's comments on lessons, news and circle posts, each opening what it commented. */
public class MyCommentTest extends MyTestBase {

    /**
     * Looks up the comment fragment for a page type; here 1, 2 and 3 are the lesson, news and
     * circle pages.
     */
    static RecyclerView list(MyCommentActivity a, int type) {
        return page(a, MyCommentFragment.class, type).getView().findViewById(R.id.rv_my_comment);
    }

    @Test
    public void myComments() {
        String me = newStudent();
        loginAs(me, "STU_NOW");
        // The lesson comment targets lesson 2, which its row must later open.
        api().getSubmitComment(token(), "课程讲得真好", 0, 2, "1").toBlocking().first();
        // News item "102" is the id the news row must pass on.
        api().addComment(token(), "这篇新闻很有用", "102").toBlocking().first();
        // The first stub circle post; its imgorvid decides which detail screen opens.
        Social.Post post = social().posts.get(0);
        api().addSocialComment(token(), "支持这个活动", "" + post.id).toBlocking().first();

        MyCommentActivity a = openFromMy(me, "STU_NOW", R.id.rl_comment_history, MyCommentActivity.class);
        ViewPager pager = a.findViewById(R.id.my_comment_viewPager);

        RecyclerView course = list(a, 1);
        waitFor("lesson comment", () -> !rows(course).isEmpty()
                && "课程讲得真好".equals(((MyCourseCommentBean.DataBean) rows(course).get(0)).getBody()));
        // The lesson row's link label is "*原课程" followed by the lesson's title from the stub Home
        // area.
        assertEquals("*原课程" + ((Home) server.area("Home")).lesson(2).get("title").getAsString(),
                text(row(course, 0), R.id.tv_my_course_comment_go));
        // clickRowLater posts the click, and started(a) then reads the Intent it fired.
        clickRowLater(course, 0, 0);
        Intent lesson = started(a);
        assertEquals(LessonDatailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(2, ((VideoClasshourBean.DataBean) lesson.getSerializableExtra("videourl")).getId());

        // Switching pages without smooth scrolling and then idling lets the news fragment build
        // its view and load.
        pager.setCurrentItem(1, false);
        idle();
        RecyclerView news = list(a, 2);
        waitFor("news comment", () -> !rows(news).isEmpty()
                && "这篇新闻很有用".equals(((MyNewsCommentBean.DataBean) rows(news).get(0)).getBody()));
        clickRowLater(news, 0, 0);
        Intent info = started(a);
        assertEquals(InformationDetailActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("102", info.getStringExtra("id"));

        pager.setCurrentItem(2, false);
        idle();
        RecyclerView circle = list(a, 3);
        waitFor("circle comment", () -> !rows(circle).isEmpty()
                && "支持这个活动".equals(((WorkCircleComment.DataBean) rows(circle).get(0)).getContent()));
        clickRowLater(circle, 0, 0);
        Intent detail = started(a);
        // A post with imgorvid 0 opens the forum detail; any other value opens the social detail.
        String expected = post.imgorvid == 0 ? ForumDetailActivity.class.getName() : SocialDetailActivity.class.getName();
        assertEquals(expected, detail.getComponent().getClassName());
        assertEquals(post.id, ((WorkCircleBean.DataBean) detail.getSerializableExtra("databean")).getId());
        // The circle row names the post's author by realName.
        assertEquals("*原圈子：" + server.user(post.userId).realName + "的圈子", text(row(circle, 0), R.id.tv_circle_comment_go));

        // recreated by the system (a rotation): each page still lists its own kind
        MyCommentActivity b = recreate(a);
        // After recreation, pages 2 and 3 must each again hold exactly one row.
        waitFor("the lists again", () -> rows(list(b, 2)).size() == 1 && rows(list(b, 3)).size() == 1);
    }
}
