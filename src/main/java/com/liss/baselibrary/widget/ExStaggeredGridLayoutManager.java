/*
 * Lays out a staggered grid like its parent, but catches an IndexOutOfBoundsException thrown
 * during child layout and prints it instead of crashing.
 */
package com.liss.baselibrary.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** StaggeredGridLayoutManager that survives the "inconsistency detected" index error on data changes. */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Exceptions of any other type still propagate.
            e.printStackTrace();
        }
    }
}
