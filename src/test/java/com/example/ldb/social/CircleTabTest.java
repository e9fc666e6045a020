/*
 * Tests the circle tab of MainActivity against the stub server. SocialFragment holds the heat
 * label, the pinned-post zone and a ViewPager of WorkCircleFragment feeds told apart by their type
 * field. Type 1 is the whole feed on page 0, type 2 the school feed on page 1 and type 3 the video
 * feed on page 2. One test likes and collects from a row, refreshes to see a new post and checks
 * what each feed may hold. The other recreates the activity while another tab shows and checks
 * that the feeds return with their types.
 */
package com.example.ldb.social;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.utils.MyUtils;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A1/A2: the circle tab's heat, pinned posts and three feeds; refresh; like and collect from a row. */
public class CircleTabTest extends AppTestBase {

    /** The circle tab's feed page of this type; the pages live in SocialFragment's own fragment manager. */
    static WorkCircleFragment feed(MainActivity main, int type) {
        // Searches SocialFragment's child fragment manager, not the activity's, and returns the
        // first feed of that type; if none matches, the test fails.
        for (Fragment f : fragment(main, SocialFragment.class).getChildFragmentManager().getFragments())
            if (f instanceof WorkCircleFragment && ((WorkCircleFragment) f).type == type) return (WorkCircleFragment) f;
        throw new AssertionError("no feed of type " + type);
    }

    @Test
    public void feedsRefreshLikeAndCollectFromARow() {
        MainActivity main = openTab(STUDENT, "STU_NOW", CIRCLE);
        int me = userId(STUDENT);
        SocialFragment social = fragment(main, SocialFragment.class);
        // The label must start with the full-width colon and space, so only the formatted heat
        // text matches.
        waitFor("the heat", () -> social.tvHotNumber.getText().toString().startsWith("热度： "));
        waitFor("the pinned posts", () -> social.topZone.getVisibility() == View.VISIBLE
                && social.getZoomAdapter().getData().size() >= 2);

        WorkCircleFragment all = feed(main, 1);
        waitFor("the whole feed", () -> all.workCircleAdapter != null && all.workCircleAdapter.getData().size() >= 5);

        // like, then undo, from row 0
        WorkCircleBean.DataBean row = all.workCircleAdapter.getItem(0);
        // The starting state is read first, so the test works whether row 0 starts liked or not;
        // the first click must flip the server mark and the second restore it.
        boolean liked = row.isUpstatus();
        clickRow(all.mustRy, 0, R.id.rv_dianzan);
        waitFor("the like on the server", () -> marked(social().likes, me, "4", row.getId()) != liked);
        // The adapter item must also show the flipped state after the first click.
        assertEquals(!liked, all.workCircleAdapter.getItem(0).isUpstatus());
        clickRow(all.mustRy, 0, R.id.rv_dianzan);
        waitFor("the like undone", () -> marked(social().likes, me, "4", row.getId()) == liked);

        // collect, then undo
        boolean collected = row.isCollectstatus();
        clickRow(all.mustRy, 0, R.id.rv_shoucang);
        waitFor("the collection on the server", () -> marked(social().collects, me, "4", row.getId()) != collected);
        clickRow(all.mustRy, 0, R.id.rv_shoucang);
        waitFor("the collection undone", () -> marked(social().collects, me, "4", row.getId()) == collected);

        // refresh shows a post made meanwhile
        HashMap<String, String> post = new HashMap<>();
        post.put("content", "刷新测试的帖子");
        post.put("imgorvid", "2");
        post.put("cover", "");
        // The post goes through the app's own RetrofitHelper service with the cached token and
        // must report isData true.
        assertTrue(RetrofitHelper.getService().postPosts(ACacheUtils.getInstance().getToken(),
                MyUtils.convertMapToBody(post)).toBlocking().first().isData());
        // onRefresh is called directly; the new post must then be row 0.
        all.onRefresh();
        waitFor("the refreshed feed", () -> "刷新测试的帖子".equals(all.workCircleAdapter.getItem(0).getContent()));

        // the video tab holds only videos, the school tab only this school's posts
        social.socialViewPager.setCurrentItem(2);
        idle();
        // Pager page 2 holds the type 3 feed, where every item must have imgorvid 0.
        WorkCircleFragment video = feed(main, 3);
        waitFor("the video feed", () -> video.workCircleAdapter != null && video.workCircleAdapter.getData().size() >= 2);
        for (WorkCircleBean.DataBean b : video.workCircleAdapter.getData()) assertEquals(0, b.getImgorvid());
        social.socialViewPager.setCurrentItem(1);
        idle();
        // Page 1 holds the type 2 feed, where every item must come from the student's school.
        WorkCircleFragment school = feed(main, 2);
        waitFor("the school feed", () -> school.workCircleAdapter != null && school.workCircleAdapter.getData().size() >= 2);
        for (WorkCircleBean.DataBean b : school.workCircleAdapter.getData()) assertEquals("第一职业学校", b.getSchool());
    }

    /** Recreated from its saved state while another tab shows, as after a rotation: the feeds show and keep their types. */
    @Test
    public void keepsTheFeedsWhenRecreated() {
        MainActivity main = openTab(STUDENT, "STU_NOW", CIRCLE);
        waitFor("the whole feed", () -> rows(feed(main, 1).mustRy).size() >= 5);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(HOME, false);
        idle();
        // Recreating while HOME is current restores the circle feeds from saved state before they
        // are shown; switching back must show the type 1 feed and load its rows again.
        MainActivity again = recreate(main);
        ((ViewPager) again.findViewById(R.id.vp_main)).setCurrentItem(CIRCLE, false);
        idle();
        WorkCircleFragment all = feed(again, 1);
        assertTrue(all.getView().isShown());
        waitFor("the whole feed again", () -> rows(all.mustRy).size() >= 5);

        fragment(again, SocialFragment.class).socialViewPager.setCurrentItem(1);
        idle();
        WorkCircleFragment school = feed(again, 2);
        // The school feed must be the visible one after its page is selected, not a stale
        // fragment.
        assertTrue(school.getView().isShown());
        waitFor("the school feed again", () -> rows(school.mustRy).size() >= 2);
        for (Object b : rows(school.mustRy)) assertEquals("第一职业学校", ((WorkCircleBean.DataBean) b).getSchool());
    }
}
