package com.example.ldb.my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.AppTestBase;
import com.example.ldb.stubserver.My;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Helpers of the my-tab tests: swipe menus, the date and option pickers, the server's my state. */
abstract class MyTestBase extends AppTestBase {

    /** Forgets the activities started so far. */
    static void drain(Activity a) {
        while (nextStarted(a) != null) {
            // dropped
        }
    }

    /** Taps the right swipe menu's first item ("删除") of row pos. */
    static void swipeDelete(RecyclerView rv, int pos) {
        SwipeMenuView menu = menuWithItems(row(rv, pos));
        assertNotNull("swipe menu of row " + pos, menu);
        tap(menu.getChildAt(0));
    }

    /** The row's swipe menu that has items (the right one here; the left one is empty). */
    static SwipeMenuView menuWithItems(View v) {
        if (v instanceof SwipeMenuView) return ((SwipeMenuView) v).getChildCount() > 0 ? (SwipeMenuView) v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SwipeMenuView m = menuWithItems(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }

    /** Turns the shown picker's wheels to the given values and confirms. */
    static void pick(int... values) {
        View root = latestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        tap(root.findViewById(android.R.id.button1));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static My my() {
        return (My) server.area("My");
    }
}
