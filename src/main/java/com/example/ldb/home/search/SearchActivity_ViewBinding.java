/*
 * Finds SearchActivity's views by id under a root view and assigns each one to the matching field
 * on the activity. The back arrow, the clear-history text and the go button get listeners that
 * forward each click to onViewClicked, which tells them apart by view id. These three views are
 * also kept in fields so that unbind can detach their listeners. unbind nulls every field it set
 * and throws if it is called a second time.
 */
package com.example.ldb.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the back-arrow view, so that unbind can remove its listener.
   */
  private View view1109;

  /**
   * Holds the clear-history view, so that unbind can remove its listener.
   */
  private View view1108;

  /**
   * Holds the go view, so that unbind can remove its listener.
   */
  private View view1089;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root, so the content view must already be set; SearchActivity binds
    // only after super.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // For each clickable view, findRequiredView throws if the id is absent, then castView checks
    // the type. The description names both the field and the method, so the error message points
    // at both.
    view = Utils.findRequiredView(source, R.id.iv_my_search_arroe, "field 'ivMySearchArroe' and method 'onViewClicked'");
    target.ivMySearchArroe = Utils.castView(view, R.id.iv_my_search_arroe, "field 'ivMySearchArroe'", ImageView.class);
    view1109 = view;
    // p0 is the clicked view itself, which lets onViewClicked switch on its id; this debouncing
    // listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHomeAllSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_all_search, "field 'llHomeAllSearch'", LinearLayout.class);
    target.rlTitleBarMySearch = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_my_search, "field 'rlTitleBarMySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onViewClicked'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    view1108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShowSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_show_search_history, "field 'rlShowSearchHistory'", RelativeLayout.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_go, "field 'tvSearchGo' and method 'onViewClicked'");
    target.tvSearchGo = Utils.castView(view, R.id.tv_search_go, "field 'tvSearchGo'", TextView.class);
    view1089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGetSelect = Utils.findRequiredViewAsType(source, R.id.et_get_select, "field 'etGetSelect'", EditText.class);
    target.rvNodataSearch = Utils.findRequiredViewAsType(source, R.id.rv_nodata_search, "field 'rvNodataSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMySearchArroe = null;
    target.llHomeAllSearch = null;
    target.rlTitleBarMySearch = null;
    target.tvClearHistory = null;
    target.rlShowSearchHistory = null;
    target.flSearch = null;
    target.tvSearchGo = null;
    target.etGetSelect = null;
    target.rvNodataSearch = null;

    // Detaching each listener releases the anonymous class's reference to the activity before the
    // view fields are cleared.
    view1109.setOnClickListener(null);
    view1109 = null;
    view1108.setOnClickListener(null);
    view1108 = null;
    view1089.setOnClickListener(null);
    view1089 = null;
  }
}
