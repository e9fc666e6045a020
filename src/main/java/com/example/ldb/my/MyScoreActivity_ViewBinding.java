/*
 * Binds MyScoreActivity's annotated view fields to views found under a source view, wires its two
 * click targets to onViewClicked, and undoes all of it in unbind. The one-argument constructor
 * uses the activity window's decor view as the source. Each required lookup throws if the id is
 * missing or the view has the wrong type, and its quoted text names the field or method. The two
 * click views are kept in fields so unbind can remove their listeners. Unbind works once, and a
 * second call throws IllegalStateException.
 */
package com.example.ldb.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;

public class MyScoreActivity_ViewBinding implements Unbinder {
  private MyScoreActivity target;

  /**
   * Back icon, kept so unbind can clear its click listener.
   */
  private View view7f080114;

  /**
   * Ranking-list entry, kept only for unbind because the activity has no field for it, only the
   * click method.
   */
  private View view7f080263;

  public MyScoreActivity_ViewBinding(MyScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
    this.target = target;

    View view;
    target.sbhvHomeMy = Utils.findRequiredViewAsType(source, R.id.sbhv_home_my, "field 'sbhvHomeMy'", StatusBarHeightView.class);
    // The back icon is looked up as a plain view and then cast because it serves as both a field
    // and a click target.
    view = Utils.findRequiredView(source, R.id.iv_concel_back_score, "field 'ivConcelBackScore' and method 'onViewClicked'");
    target.ivConcelBackScore = Utils.castView(view, R.id.iv_concel_back_score, "field 'ivConcelBackScore'", ImageView.class);
    view7f080114 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvWeekSorce = Utils.findRequiredViewAsType(source, R.id.tv_week_sorce, "field 'tvWeekSorce'", TextView.class);
    target.tvMonthSorce = Utils.findRequiredViewAsType(source, R.id.tv_month_sorce, "field 'tvMonthSorce'", TextView.class);
    target.ivRanklist = Utils.findRequiredViewAsType(source, R.id.iv_ranklist, "field 'ivRanklist'", ImageView.class);
    target.tvTitleRankinglist = Utils.findRequiredViewAsType(source, R.id.tv_title_rankinglist, "field 'tvTitleRankinglist'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvTitleChange = Utils.findRequiredViewAsType(source, R.id.tv_title_change, "field 'tvTitleChange'", TextView.class);
    target.rvScoreDetail = Utils.findRequiredViewAsType(source, R.id.rv_score_detail, "field 'rvScoreDetail'", RecyclerView.class);
    target.tvTotalScoreReal = Utils.findRequiredViewAsType(source, R.id.tv_total_score_real, "field 'tvTotalScoreReal'", TextView.class);
    target.rvNodataSearch = Utils.findRequiredViewAsType(source, R.id.rv_nodata_search, "field 'rvNodataSearch'", RelativeLayout.class);
    target.srlWaterList = Utils.findRequiredViewAsType(source, R.id.srl_water_list, "field 'srlWaterList'", SwipeRefreshLayout.class);
    // Looked up only for its click, so there is no cast or field assignment.
    view = Utils.findRequiredView(source, R.id.rv_go_to_rinklist, "method 'onViewClicked'");
    view7f080263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyScoreActivity target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above holds even if a later step
    // throws.
    this.target = null;

    target.sbhvHomeMy = null;
    target.ivConcelBackScore = null;
    target.tvTotalScore = null;
    target.tvWeekSorce = null;
    target.tvMonthSorce = null;
    target.ivRanklist = null;
    target.tvTitleRankinglist = null;
    target.tvMyScore = null;
    target.ivChange = null;
    target.tvTitleChange = null;
    target.rvScoreDetail = null;
    target.tvTotalScoreReal = null;
    target.rvNodataSearch = null;
    target.srlWaterList = null;

    // Removing the listeners drops their references to the activity held by the views.
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f080263.setOnClickListener(null);
    view7f080263 = null;
  }
}
