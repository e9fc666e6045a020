/*
 * Connects RankListActivity to its layout. The constructor looks up each annotated view by id in
 * the given root, casts it to the field's type and assigns it. It also routes the back arrow's
 * clicks to onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * target, every view field and the arrow's listener; a second unbind throws.
 */
package com.example.ldb.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;
import com.flyco.tablayout.SegmentTabLayout;
import com.ruffian.library.RTextView;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the click listener after those
   * fields are nulled.
   */
  private View ivRanklistArrowView;

  public RankListActivity_ViewBinding(RankListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    target.sbhvHomeMy = Utils.findRequiredViewAsType(source, R.id.sbhv_home_my, "field 'sbhvHomeMy'", StatusBarHeightView.class);
    View view;
    // The untyped lookup is used because this view serves both a field and a click method; the
    // message names both in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_ranklist_arrow, "field 'ivRanklistArrow' and method 'onViewClicked'");
    target.ivRanklistArrow = Utils.castView(view, R.id.iv_ranklist_arrow, "field 'ivRanklistArrow'", ImageView.class);
    ivRanklistArrowView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs, so quick taps on
    // the arrow don't call onViewClicked again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarRanklist = Utils.findRequiredViewAsType(source, R.id.title_bar_ranklist, "field 'titleBarRanklist'", RelativeLayout.class);
    target.tl3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tl3'", SegmentTabLayout.class);
    target.ivSecondTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_second_touxiang, "field 'ivSecondTouxiang'", ImageView.class);
    target.rtvSecond = Utils.findRequiredViewAsType(source, R.id.rtv_second, "field 'rtvSecond'", RTextView.class);
    target.ivFirstTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_first_touxiang, "field 'ivFirstTouxiang'", ImageView.class);
    target.rtvFirst = Utils.findRequiredViewAsType(source, R.id.rtv_first, "field 'rtvFirst'", RTextView.class);
    target.ivThreeTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_three_touxiang, "field 'ivThreeTouxiang'", ImageView.class);
    target.rtvThree = Utils.findRequiredViewAsType(source, R.id.rtv_three, "field 'rtvThree'", RTextView.class);
    target.llShowOnetwothree = Utils.findRequiredViewAsType(source, R.id.ll_showOnetwothree, "field 'llShowOnetwothree'", LinearLayout.class);
    target.rvScoreDetailrank = Utils.findRequiredViewAsType(source, R.id.rv_score_detail_rank, "field 'rvScoreDetailrank'", RecyclerView.class);
    target.rtvSecondScore = Utils.findRequiredViewAsType(source, R.id.rtv_second_score, "field 'rtvSecondScore'", TextView.class);
    target.rtvFirstScore = Utils.findRequiredViewAsType(source, R.id.rtv_first_score, "field 'rtvFirstScore'", TextView.class);
    target.rtvThreeScore = Utils.findRequiredViewAsType(source, R.id.rtv_three_score, "field 'rtvThreeScore'", TextView.class);
    target.rvNodataSearch = Utils.findRequiredViewAsType(source, R.id.rv_nodata_search, "field 'rvNodataSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // target also acts as the bound flag: null means unbind already ran, so a second call fails
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbhvHomeMy = null;
    target.ivRanklistArrow = null;
    target.titleBarRanklist = null;
    target.tl3 = null;
    target.ivSecondTouxiang = null;
    target.rtvSecond = null;
    target.ivFirstTouxiang = null;
    target.rtvFirst = null;
    target.ivThreeTouxiang = null;
    target.rtvThree = null;
    target.llShowOnetwothree = null;
    target.rvScoreDetailrank = null;
    target.rtvSecondScore = null;
    target.rtvFirstScore = null;
    target.rtvThreeScore = null;
    target.rvNodataSearch = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as target.
    ivRanklistArrowView.setOnClickListener(null);
    ivRanklistArrowView = null;
  }
}
