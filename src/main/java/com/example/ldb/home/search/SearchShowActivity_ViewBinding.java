/*
 * Connects SearchShowActivity's annotated fields to views in its layout and sends arrow clicks to
 * onViewClicked. The constructor looks up each view by id, casts it and assigns it to the target;
 * unbind reverses this once. Binding must happen after the activity's content view is set, because
 * the lookups search the view tree.
 */
package com.example.ldb.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SearchShowActivity_ViewBinding implements Unbinder {
  private SearchShowActivity target;

  private View ivMySearchShowArroeView;

  @UiThread
  public SearchShowActivity_ViewBinding(SearchShowActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShowActivity_ViewBinding(final SearchShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error if the id is missing; the description string names the
    // field and method that needed it, for that error message.
    view = Utils.findRequiredView(source, R.id.iv_my_search_show_arroe, "field 'ivMySearchShowArroe' and method 'onViewClicked'");
    target.ivMySearchShowArroe = Utils.castView(view, R.id.iv_my_search_show_arroe, "field 'ivMySearchShowArroe'", ImageView.class);
    // Kept so unbind can remove the listener after the target's field has been cleared.
    ivMySearchShowArroeView = view;
    // The debouncing listener suppresses a click that follows another too closely, so one double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearchShowSelect = Utils.findRequiredViewAsType(source, R.id.et_search_show_select, "field 'etSearchShowSelect'", EditText.class);
    target.llHomeAllSearchShow = Utils.findRequiredViewAsType(source, R.id.ll_home_all_search_show, "field 'llHomeAllSearchShow'", LinearLayout.class);
    target.tvGoSearchShow = Utils.findRequiredViewAsType(source, R.id.tv_go_search_show, "field 'tvGoSearchShow'", TextView.class);
    target.rlTitleBarMySearchShow = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_my_search_show, "field 'rlTitleBarMySearchShow'", RelativeLayout.class);
    target.stlSearchShow = Utils.findRequiredViewAsType(source, R.id.stl_search_show, "field 'stlSearchShow'", SlidingTabLayout.class);
    target.searchShowViewPager = Utils.findRequiredViewAsType(source, R.id.search_show_viewPager, "field 'searchShowViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShowActivity target = this.target;
    // A second unbind throws, because the target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMySearchShowArroe = null;
    target.etSearchShowSelect = null;
    target.llHomeAllSearchShow = null;
    target.tvGoSearchShow = null;
    target.rlTitleBarMySearchShow = null;
    target.stlSearchShow = null;
    target.searchShowViewPager = null;

    // Uses the saved view reference because target.ivMySearchShowArroe was already set to null
    // above.
    ivMySearchShowArroeView.setOnClickListener(null);
    ivMySearchShowArroeView = null;
  }
}
