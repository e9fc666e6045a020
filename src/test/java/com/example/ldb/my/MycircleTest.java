/*
 * Tests the screen listing the logged-in student's own circle posts against the stub server. Posts
 * are made straight through the API with post, then the screen is opened from the my tab and its
 * SwipeRecyclerView rows are checked, opened and deleted through the swipe-menu helpers of
 * MyTestBase. Each test makes a fresh student, so the list holds only the posts that test made.
 */
package com.example.ldb.my;

import android.content.Intent;

import com.example.ldb.R;
import com.example.ldb.my.mycircle.MycircleActivity;
import com.example.ldb.my.mycircle.bean.MycircleResponseBean;
import com.example.ldb.social.SocialDetailActivity;
import com.example.ldb.social.bean.WorkCircleBean;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A6: the user's own circle posts: list, open, delete through the swipe menu. */
public class MycircleTest extends MyTestBase {

    /**
     * Sends a raw JSON body with imgorvid "2"; content is spliced in unescaped, so it must hold no
     * quote or backslash.
     */
    static void post(String content) {
        // toBlocking().first() waits for the server's reply, so each post exists before the screen
        // loads.
        api().postPosts(token(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"content\":\"" + content + "\",\"imgorvid\":\"2\"}")).toBlocking().first();
    }

    @Test
    public void myPosts() {
        String me = newStudent();
        loginAs(me, "STU_NOW");
        post("我的第一条动态");
        post("我的第二条动态");
        MycircleActivity a = openFromMy(me, "STU_NOW", R.id.rl_my_circle, MycircleActivity.class);
        SwipeRecyclerView rv = a.findViewById(R.id.rv_my_clicle);
        waitFor("my two posts", () -> rows(rv).size() == 2);
        // Row 0 holds the second post made, so the list must be newest first.
        MycircleResponseBean.DataBean newest = (MycircleResponseBean.DataBean) rows(rv).get(0);
        assertEquals("我的第二条动态", newest.getContent());

        clickRowLater(rv, 0, 0);
        // The row click must start the detail screen, and the id check proves the row's own post
        // went over as the "databean" extra.
        waitFor("the post detail", () -> {
            Intent next = nextStarted(a);
            return next != null && SocialDetailActivity.class.getName().equals(next.getComponent().getClassName())
                    && ((WorkCircleBean.DataBean) next.getSerializableExtra("databean")).getId() == newest.getId();
        });

        // The id is read before the delete, because the row is gone afterwards; the server must
        // then return null for it.
        int older = ((MycircleResponseBean.DataBean) rows(rv).get(1)).getId();
        swipeDelete(rv, 1);
        waitFor("the post deleted", () -> rows(rv).size() == 1);
        assertNull(social().post(older));
    }

    @Test
    public void deletesTwoPostsInQuickSuccession() {
        String me = newStudent();
        loginAs(me, "STU_NOW");
        post("一");
        post("二");
        post("三");
        MycircleActivity a = openFromMy(me, "STU_NOW", R.id.rl_my_circle, MycircleActivity.class);
        SwipeRecyclerView rv = a.findViewById(R.id.rv_my_clicle);
        waitFor("my three posts", () -> rows(rv).size() == 3);
        Object oldest = rows(rv).get(2);
        // Both menus are found before any click, while rows 0 and 1 still hold the two newest
        // posts; after one delete the rows would shift.
        SwipeMenuView first = menuWithItems(row(rv, 0)), second = menuWithItems(row(rv, 1));
        first.getChildAt(0).performClick();
        second.getChildAt(0).performClick(); // before the first reply
        // Only the oldest post may remain, compared by identity, and the server must keep exactly
        // one post of this user.
        waitFor("the oldest post left", () -> rows(rv).size() == 1 && rows(rv).get(0) == oldest);
        assertEquals(1, social().posts().stream().filter(p -> p.userId == userId(me)).count());
    }
}
