/*
 * Runs a search from the home tab: the history loaded from the server, searching an entered term,
 * opening a result from each of the two result lists, the history refreshed on return, and
 * clearing it. Results are shown by two SearchShowFragment lists that the test collects from the
 * result screen's fragments. A second test checks that both lists load again after recreation.
 */
package com.example.ldb.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.home.lesson.LessonDatailActivity;
import com.example.ldb.home.search.SearchActivity;
import com.example.ldb.home.search.SearchShowActivity;
import com.example.ldb.home.search.SearchShowFragment;
import com.example.ldb.study.InformationDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search: history from the server, search articles and lessons, open a result, history refreshed, clear it. */
public class SearchTest extends HomeTestBase {

    @Test
    public void searchesOpensResultsAndKeepsHistory() {
        // Clearing the server's history for every user makes the search screen open in its empty
        // state.
        home().history.clear();
        MainActivity main = openHome(STUDENT);
        entry(main, R.id.ll_home_course_all_search);
        SearchActivity search = follow(main, SearchActivity.class);
        waitFor("the empty history", () -> search.findViewById(R.id.rv_nodata_search).getVisibility() == View.VISIBLE);

        click(search, R.id.tv_search_go);
        // Searching with an empty field starts nothing.
        assertEquals(null, nextStarted(search)); // nothing typed
        // The surrounding spaces are trimmed, so "校园" is what reaches the result screen's hint and
        // the history.
        type(search, R.id.et_get_select, " 校园 ");
        click(search, R.id.tv_search_go);
        SearchShowActivity show = follow(search, SearchShowActivity.class);
        assertEquals("校园", ((android.widget.EditText) show.findViewById(R.id.et_search_show_select)).getHint().toString());

        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : show.getSupportFragmentManager().getFragments())
            if (f instanceof SearchShowFragment) lists.add(f.getView().findViewById(R.id.rv_searcch_show));
        // One list for each result kind; the loop below checks that either list's rows open an
        // information or a lesson detail.
        assertEquals(2, lists.size());
        waitFor("both result lists", () -> rows(lists.get(0)).size() >= 1 && rows(lists.get(1)).size() >= 1);

        for (RecyclerView rv : lists) {
            clickRowLater(rv, 0, 0);
            // nextStarted takes the next intent the result screen launched, so each pass of the
            // loop reads its own list's start.
            String next = nextStarted(show).getComponent().getClassName();
            assertTrue(next, next.equals(InformationDetailActivity.class.getName()) || next.equals(LessonDatailActivity.class.getName()));
        }
        // The search is recorded at the top of this user's history on the server.
        assertEquals("校园", home().history.get(userId(STUDENT)).get(0));

        show.onBackPressed(); // system Back refreshes the history as the arrow does
        idle();
        ViewGroup tags = search.findViewById(R.id.fl_search);
        // One search gives exactly one history tag.
        waitFor("the history tag", () -> search.findViewById(R.id.rl_show_search_history).getVisibility() == View.VISIBLE
                && tags.getChildCount() == 1);

        click(search, R.id.tv_clear_history);
        waitFor("the cleared history", () -> search.findViewById(R.id.rv_nodata_search).getVisibility() == View.VISIBLE);
        // Clearing empties the server's history for this user, not only the screen.
        assertTrue(home().history.get(userId(STUDENT)).isEmpty());
    }

    @Test
    public void keepsBothResultListsWhenRecreated() {
        MainActivity main = openHome(STUDENT);
        entry(main, R.id.ll_home_course_all_search);
        SearchActivity search = follow(main, SearchActivity.class);
        type(search, R.id.et_get_select, "校园");
        click(search, R.id.tv_search_go);
        // The recreated result screen has to rebuild both fragments and run the search again from
        // what its intent carries.
        SearchShowActivity show = recreate(follow(search, SearchShowActivity.class));
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : show.getSupportFragmentManager().getFragments())
            if (f instanceof SearchShowFragment) lists.add(f.getView().findViewById(R.id.rv_searcch_show));
        waitFor("both result lists", () -> lists.size() == 2 && rows(lists.get(0)).size() >= 1 && rows(lists.get(1)).size() >= 1);
    }
}
