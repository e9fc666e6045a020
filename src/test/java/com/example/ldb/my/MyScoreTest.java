/*
 * Tests the score page and the rank list for the seeded student. The score page must show total,
 * week and month points as the stub server computes them, and load every score record page by
 * page, newest first. A failed page must show a retry footer, and a failed refresh must stop its
 * spinner. The rank test switches the day, month and week tabs and compares the podium and the
 * remaining rows with the server's ranking. podiumOfOne then checks that each tab clears stale
 * second and third places. scorePageFromMy is the shared way in.
 */
package com.example.ldb.my;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.my.bean.DayScoreListBean;
import com.example.ldb.my.bean.MyWaterBean;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A2: week and month score, every page of the score record; day, week and month ranks with the podium. */
public class MyScoreTest extends MyTestBase {

    @Test
    public void scorePage() {
        MyScoreActivity a = scorePageFromMy();
        int id = user(STUDENT).id;
        // The total is read without waiting; week and month arrive by request, hence the wait.
        assertEquals("" + my().points(id, "all"), a.tvTotalScoreReal.getText().toString());
        waitFor("week and month", () -> ("" + my().points(id, "week")).equals(a.tvWeekSorce.getText().toString())
                && ("" + my().points(id, "month")).equals(a.tvMonthSorce.getText().toString()));
        // Counts this student's records in the server log and finds the latest createTime,
        // compared as strings.
        int records = 0;
        String newest = "";
        for (com.google.gson.JsonObject o : server.scoreLog) {
            if (o.get("userId").getAsInt() != id) continue;
            records++;
            if (o.get("createTime").getAsString().compareTo(newest) > 0) newest = o.get("createTime").getAsString();
        }
        // Copied into an effectively final local so the lambda below can read it.
        int all = records;
        // more than one page (10 a page): load-more fetches the next pages
        waitFor("all records, page by page", () -> {
            // Laying out the list lets load-more reach the end and ask for the next page on each
            // round of the wait.
            lay(a.rvScoreDetail);
            return rows(a.rvScoreDetail).size() == all;
        });
        MyWaterBean.DataBean.RecordsBean first = (MyWaterBean.DataBean.RecordsBean) rows(a.rvScoreDetail).get(0);
        // The first row must be the newest record.
        assertEquals(newest, first.getCreateTime());

    }

    /** The my tab, once its total has come, then its score entry. */
    MyScoreActivity scorePageFromMy() {
        MainActivity main = openTab(STUDENT, "STU_NOW", MY);
        MyFragment f = fragment(main, MyFragment.class);
        waitFor("the total", () -> ("我的积分 " + my().points(user(STUDENT).id, "all")).equals(f.tvMyScoreTotal.getText().toString()));
        drain(main);
        // The click on the avatar row is posted, and follow then picks up the score page it
        // starts.
        clickLater(f.rvSelefInfoTouxaing);
        return follow(main, MyScoreActivity.class);
    }

    @Test
    public void rankList() {
        MyScoreActivity score = scorePageFromMy();
        drain(score);
        tap(score.findViewById(R.id.rv_go_to_rinklist));
        RankListActivity a = follow(score, RankListActivity.class);
        checkRank(a, "day");
        ViewGroup tabs = (ViewGroup) a.tl3.getChildAt(0);
        // The tabs sit in order day, week, month under the tab layout's first child, so index 2 is
        // month and 1 is week.
        tap(tabs.getChildAt(2));
        checkRank(a, "month");
        tap(tabs.getChildAt(1));
        checkRank(a, "week");

        // each tab, after another filled the podium, with the student alone in its list
        podiumOfOne(a, tabs.getChildAt(2));
        tap(tabs.getChildAt(0));
        checkRank(a, "day");
        podiumOfOne(a, tabs.getChildAt(1));
        tap(tabs.getChildAt(2));
        checkRank(a, "month");
        podiumOfOne(a, tabs.getChildAt(0));
    }

    /** Leaves only the student's scores while the tab fetches its list: the other podium slots are empty. */
    private void podiumOfOne(RankListActivity a, View tab) {
        List<JsonObject> all = new ArrayList<>(server.scoreLog);
        // Keeps only the student's entries, so the ranking has a single user.
        server.scoreLog.removeIf(o -> o.get("userId").getAsInt() != user(STUDENT).id);
        try {
            tap(tab);
            waitFor("the student alone on the podium", () -> user(STUDENT).username.equals(a.rtvFirst.getText().toString())
                    && a.rtvSecond.getText().length() == 0 && a.rtvSecondScore.getText().length() == 0
                    && a.rtvThree.getText().length() == 0 && a.rtvThreeScore.getText().length() == 0);
        } finally {
            // The finally block restores the full log even if the wait fails, so later steps see
            // the seeded data again.
            server.scoreLog.clear();
            server.scoreLog.addAll(all);
        }
    }

    @Test
    public void failedPagesCanBeLoadedAgain() {
        MyScoreActivity a = scorePageFromMy();
        int id = user(STUDENT).id;
        // This student's record count is the row total expected once every page has loaded.
        long all = server.scoreLog.stream().filter(o -> o.get("userId").getAsInt() == id).count();
        // The first page holds 10 rows.
        waitFor("the first page", () -> rows(a.rvScoreDetail).size() == 10);

        // the next page fails: its footer offers it again
        server.tokens.remove(token().substring(7));
        lay(a.rvScoreDetail);
        // Row 10 is the load-more footer that follows the first ten records.
        waitFor("the failed footer", () -> row(a.rvScoreDetail, 10).findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        // Logging in again gives a valid token before the footer is tapped to retry.
        loginAs(STUDENT, "STU_NOW");
        tap(row(a.rvScoreDetail, 10));
        waitFor("every record", () -> {
            lay(a.rvScoreDetail);
            return rows(a.rvScoreDetail).size() == all;
        });

        // a failed refresh stops its spinner
        server.tokens.remove(token().substring(7));
        // Setting the spinner on and calling onRefresh directly acts like a pull that then fails.
        a.srlWaterList.setRefreshing(true);
        a.onRefresh();
        waitFor("the spinner stopped", () -> !a.srlWaterList.isRefreshing());
    }

    private void checkRank(RankListActivity a, String period) {
        // The first three entries of the server's ranking go on the podium, and the rest go to the
        // list.
        List<Map<String, Object>> rank = my().rank(period);
        waitFor(period + " podium", () -> rank.get(0).get("username").equals(a.rtvFirst.getText().toString())
                && ("" + rank.get(0).get("numerical")).equals(a.rtvFirstScore.getText().toString())
                && rank.get(1).get("username").equals(a.rtvSecond.getText().toString())
                && rank.get(2).get("username").equals(a.rtvThree.getText().toString()));
        RecyclerView list = a.rvScoreDetailrank;
        // With more than three entries, the list holds rank.size() minus 3 rows starting from the
        // fourth; for example, 5 entries give 2 rows. Otherwise the no-data view shows.
        if (rank.size() > 3) {
            waitFor(period + " rows", () -> rows(list).size() == rank.size() - 3
                    && ((DayScoreListBean.DataBean) rows(list).get(0)).getRealName().equals(rank.get(3).get("realName")));
            assertEquals(View.VISIBLE, list.getVisibility());
        } else {
            assertEquals(View.VISIBLE, a.rvNodataSearch.getVisibility());
        }
    }
}
