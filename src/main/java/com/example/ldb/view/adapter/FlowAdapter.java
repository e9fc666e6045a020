/*
 * Turns a list of search keywords into plain TextView tags for FlowLayout.setAdapter. Tapping a
 * tag opens SearchShowActivity with the keyword in the extra named select.
 */
package com.example.ldb.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ldb.R;
import com.example.ldb.home.search.SearchShowActivity;

import java.util.List;

/** Tags of the search history for FlowLayout; a tag searches its keyword again. */
public class FlowAdapter {
    private final Context context;
    private final List<String> data;

    public FlowAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        // A null list counts as empty, so FlowLayout adds no tags.
        return data == null ? 0 : data.size();
    }

    public View getView(int position, ViewGroup parent) {
        String keyword = data.get(position);
        // A new view is built on every call with no reuse, and the padding is in pixels.
        TextView tag = new TextView(context);
        tag.setText(keyword);
        tag.setTextColor(context.getResources().getColor(R.color.black));
        tag.setBackgroundColor(context.getResources().getColor(R.color.page_bg));
        tag.setPadding(24, 12, 24, 12);
        tag.setOnClickListener(v -> context.startActivity(new Intent(context, SearchShowActivity.class).putExtra("select", keyword)));
        return tag;
    }
}
