/*
 * Exercises the collections screen, which holds one MylikeFragment per kind in a ViewPager.
 * Collections are made through the shoucang API before the screen opens. Then each page's list is
 * checked, its row opened and its entry undone through the swipe menu, with the server's collects
 * checked after each undo. The kind sent to shoucang pairs with the fragment type: "2" lessons on
 * type 1, "1" news on type 2, "4" posts on type 3.
 */
package com.example.ldb.my;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.example.ldb.R;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.home.lesson.LessonDatailActivity;
import com.example.ldb.my.like.MylikeActivity;
import com.example.ldb.my.like.MylikeFragment;
import com.example.ldb.my.like.bean.MylikeResponseBean;
import com.example.ldb.social.ForumDetailActivity;
import com.example.ldb.social.SocialDetailActivity;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.stubserver.Social;
import com.example.ldb.study.InformationDetailActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A5: the user's collected lessons, news and posts: lists, opening each, undoing through the swipe menu. */
public class MylikeTest extends MyTestBase {

    /**
     * Finds the page fragment of this type and reads its spr_mylike list; the fragment's view must
     * already exist, or getView() gives null.
     */
    static SwipeRecyclerView list(MylikeActivity a, int type) {
        return page(a, MylikeFragment.class, type).getView().findViewById(R.id.spr_mylike);
    }

    @Test
    public void myCollections() {
        String phone = newStudent();
        loginAs(phone, "STU_NOW");
        int me = userId(phone);
        Social.Post post = social().posts.get(0);
        // The first argument is the item id and the fourth its kind: lesson 3 as "2", news 101 as
        // "1", the first stub post as "4".
        api().shoucang(token(), "3", "", "", "2", "").toBlocking().first();
        api().shoucang(token(), "101", "", "", "1", "").toBlocking().first();
        api().shoucang(token(), "" + post.id, "", "", "4", "").toBlocking().first();

        MylikeActivity a = openFromMy(phone, "STU_NOW", R.id.rl_my_shoucang, MylikeActivity.class);
        ViewPager pager = a.findViewById(R.id.my_like_viewPager);

        // lessons: open, then undo
        SwipeRecyclerView lessons = list(a, 1);
        waitFor("collected lesson", () -> rows(lessons).size() == 1);
        assertEquals(3, ((MylikeResponseBean.DataBean.ListlessonBean) rows(lessons).get(0)).getId());
        clickRowLater(lessons, 0, 0);
        Intent lesson = started(a);
        assertEquals(LessonDatailActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson screen gets the collected lesson as a VideoClasshourBean under "videourl",
        // with the same id 3.
        assertEquals(3, ((VideoClasshourBean.DataBean) lesson.getSerializableExtra("videourl")).getId());
        swipeDelete(lessons, 0);
        // The undo is checked on the server by kind "2" and id 3; the list must then be empty,
        // since this was its only row.
        waitFor("lesson collection undone", () -> !marked(social().collects, me, "2", 3));
        assertEquals(0, rows(lessons).size());

        // news
        pager.setCurrentItem(1, false);
        // Lets the page switch settle before the news fragment's list is read.
        idle();
        SwipeRecyclerView news = list(a, 2);
        waitFor("collected news", () -> rows(news).size() == 1);
        clickRowLater(news, 0, 0);
        Intent info = started(a);
        assertEquals(InformationDetailActivity.class.getName(), info.getComponent().getClassName());
        // News opens by its id as a string extra, not as a bean.
        assertEquals("101", info.getStringExtra("id"));
        swipeDelete(news, 0);
        waitFor("news collection undone", () -> !marked(social().collects, me, "1", 101));

        // posts
        pager.setCurrentItem(2, false);
        idle();
        SwipeRecyclerView posts = list(a, 3);
        waitFor("collected post", () -> rows(posts).size() == 1);
        clickRowLater(posts, 0, 0);
        Intent detail = started(a);
        // The detail screen depends on the post's imgorvid: 0 opens ForumDetailActivity, any other
        // value SocialDetailActivity.
        String expected = post.imgorvid == 0 ? ForumDetailActivity.class.getName() : SocialDetailActivity.class.getName();
        assertEquals(expected, detail.getComponent().getClassName());
        assertEquals(post.id, ((WorkCircleBean.DataBean) detail.getSerializableExtra("databean")).getId());
        swipeDelete(posts, 0);
        waitFor("post collection undone", () -> !marked(social().collects, me, "4", post.id));
    }

    @Test
    public void keepsItsListsWhenRecreated() {
        String phone = newStudent();
        loginAs(phone, "STU_NOW");
        api().shoucang(token(), "3", "", "", "2", "").toBlocking().first();
        api().shoucang(token(), "101", "", "", "1", "").toBlocking().first();
        // The screen is recreated before any list is read, so both the lesson and the news
        // fragment must load again after recreation.
        MylikeActivity a = recreate(openFromMy(phone, "STU_NOW", R.id.rl_my_shoucang, MylikeActivity.class));
        waitFor("both lists", () -> rows(list(a, 1)).size() == 1 && rows(list(a, 2)).size() == 1);
    }
}
