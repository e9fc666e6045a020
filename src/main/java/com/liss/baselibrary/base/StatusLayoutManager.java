/*
 * Keeps one slot of a parent layout and swaps which view fills it: the content view, or a centred
 * empty or error label built on first use. currentView records the occupant, so each swap removes
 * it and inserts the new view at its index with its LayoutParams.
 */
package com.liss.baselibrary.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Swaps a content view with an empty or error view in the same place of its parent. */
public class StatusLayoutManager {
    private final View contentView;
    private View currentView;
    private TextView emptyLayout;
    private TextView errorLayout;

    public StatusLayoutManager(View contentView) {
        this.contentView = contentView;
        this.currentView = contentView;
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = label("暂无数据");
        }
        show(emptyLayout);
    }

    public void showSuccessLayout() {
        show(contentView);
    }

    public void showErrorLayout() {
        show(getErrorLayout());
    }

    /**
     * Built on first call and then reused, so a caller can style it before showErrorLayout places
     * it.
     */
    public View getErrorLayout() {
        if (errorLayout == null) {
            errorLayout = label("加载失败");
        }
        return errorLayout;
    }

    private TextView label(String text) {
        TextView tv = new TextView(contentView.getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void show(View view) {
        if (view == currentView) {
            return;
        }
        // If the current view has no parent yet, nothing changes and currentView keeps its value.
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return;
        }
        // Example: content at index 2 of a LinearLayout is replaced by the label at index 2 with
        // the content's params, and showSuccessLayout puts the content back there.
        int index = parent.indexOfChild(currentView);
        ViewGroup.LayoutParams params = currentView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        currentView = view;
    }
}
