package com.example.ldb.my;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.my.bean.DayScoreListBean;
import com.example.ldb.my.bean.MyWaterBean;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A2: week and month score, every page of the score record; day, week and month ranks with the podium. */
public class MyScoreTest extends MyTestBase {

    @Test
    public void scorePage() {
        MyScoreActivity a = scorePageFromMy();
        int id = user(STUDENT).id;
        assertEquals("" + my().points(id, "all"), a.tvTotalScoreReal.getText().toString());
        waitFor("week and month", () -> ("" + my().points(id, "week")).equals(a.tvWeekSorce.getText().toString())
                && ("" + my().points(id, "month")).equals(a.tvMonthSorce.getText().toString()));
        int records = 0;
        String newest = "";
        for (com.google.gson.JsonObject o : server.scoreLog) {
            if (o.get("userId").getAsInt() != id) continue;
            records++;
            if (o.get("createTime").getAsString().compareTo(newest) > 0) newest = o.get("createTime").getAsString();
        }
        int all = records;
        // more than one page (10 a page): load-more fetches the next pages
        waitFor("all records, page by page", () -> {
            lay(a.rvScoreDetail);
            return rows(a.rvScoreDetail).size() == all;
        });
        MyWaterBean.DataBean.RecordsBean first = (MyWaterBean.DataBean.RecordsBean) rows(a.rvScoreDetail).get(0);
        assertEquals(newest, first.getCreateTime());

    }

    /** The my tab, once its total has come, then its score entry. */
    MyScoreActivity scorePageFromMy() {
        MainActivity main = openTab(STUDENT, "STU_NOW", MY);
        MyFragment f = fragment(main, MyFragment.class);
        waitFor("the total", () -> ("我的积分 " + my().points(user(STUDENT).id, "all")).equals(f.tvMyScoreTotal.getText().toString()));
        drain(main);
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
        tap(tabs.getChildAt(2));
        checkRank(a, "month");
        tap(tabs.getChildAt(1));
        checkRank(a, "week");
    }

    private void checkRank(RankListActivity a, String period) {
        List<Map<String, Object>> rank = my().rank(period);
        waitFor(period + " podium", () -> rank.get(0).get("username").equals(a.rtvFirst.getText().toString())
                && ("" + rank.get(0).get("numerical")).equals(a.rtvFirstScore.getText().toString())
                && rank.get(1).get("username").equals(a.rtvSecond.getText().toString())
                && rank.get(2).get("username").equals(a.rtvThree.getText().toString()));
        RecyclerView list = a.rvScoreDetailrank;
        if (rank.size() > 3) {
            waitFor(period + " rows", () -> rows(list).size() == rank.size() - 3
                    && ((DayScoreListBean.DataBean) rows(list).get(0)).getRealName().equals(rank.get(3).get("realName")));
            assertEquals(View.VISIBLE, list.getVisibility());
        } else {
            assertEquals(View.VISIBLE, a.rvNodataSearch.getVisibility());
        }
    }
}
