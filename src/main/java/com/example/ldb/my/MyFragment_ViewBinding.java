/*
 * Connects MyFragment to its inflated layout with ButterKnife: the constructor looks up all 30
 * annotated views by id, stores them in the fragment's fields and attaches click listeners to the
 * ten rows named in @OnClick, each forwarding to onViewClicked. The ten clickable views are also
 * kept here so unbind can detach their listeners. unbind must follow the constructor exactly once;
 * it nulls every field it set and removes the listeners, and a second call throws.
 */
package com.example.ldb.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;

/**
 * Holds the only link from the bindings back to the fragment; a null target marks the bindings as
 * cleared.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * One field per clickable row, kept only so unbind can remove the listener set on that exact
   * view.
   */
  private View tvMyScoreTotalView;
  private View rvSelefInfoTouxaingView;
  private View rvSelefInfoDetailView;
  private View rvMyClassView;
  private View rlCommentHistoryView;
  private View rlMyTaskView;
  private View rlMyShoucangView;
  private View rlMyTestView;
  private View rlMyCircleView;
  private View rvMySettingView;

  /**
   * source must be the root of layout_fragment_my: each required lookup throws an exception naming
   * the field when its id is missing or has the wrong view class, so a layout change fails here
   * rather than later.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: it holds the raw view between lookup, cast and listener
    // setup.
    View view;
    // Non-clickable views use a single lookup that finds and casts in one step.
    target.sbhvHomeMy = Utils.findRequiredViewAsType(source, R.id.sbhv_home_my, "field 'sbhvHomeMy'", StatusBarHeightView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    // Clickable views are looked up first as plain views, then cast for the field; the description
    // string names both the field and the method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_my_score_total, "field 'tvMyScoreTotal' and method 'onViewClicked'");
    target.tvMyScoreTotal = Utils.castView(view, R.id.tv_my_score_total, "field 'tvMyScoreTotal'", TextView.class);
    tvMyScoreTotalView = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession before doClick runs,
    // so onViewClicked sees them after this filter and then its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id; the same handler serves
        // all ten rows.
        target.onViewClicked(p0);
      }
    });
    // Each later block repeats the same four steps for one more row: lookup, cast into the
    // fragment field, keep the view, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rv_selef_info_touxaing, "field 'rvSelefInfoTouxaing' and method 'onViewClicked'");
    target.rvSelefInfoTouxaing = Utils.castView(view, R.id.rv_selef_info_touxaing, "field 'rvSelefInfoTouxaing'", RelativeLayout.class);
    rvSelefInfoTouxaingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and text of each row are bound without listeners; only the enclosing layout is
    // wired to onViewClicked.
    target.iVSelfInfo = Utils.findRequiredViewAsType(source, R.id.iV_self_info, "field 'iVSelfInfo'", ImageView.class);
    target.tvSelfid = Utils.findRequiredViewAsType(source, R.id.tv_selfid, "field 'tvSelfid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_selef_info_detail, "field 'rvSelefInfoDetail' and method 'onViewClicked'");
    target.rvSelefInfoDetail = Utils.castView(view, R.id.rv_selef_info_detail, "field 'rvSelefInfoDetail'", RelativeLayout.class);
    rvSelefInfoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iVSelfClass = Utils.findRequiredViewAsType(source, R.id.iV_self_class, "field 'iVSelfClass'", ImageView.class);
    target.tvClassid = Utils.findRequiredViewAsType(source, R.id.tv_classid, "field 'tvClassid'", TextView.class);
    // This row is bound and wired for every user; whether it shows is decided later by initData
    // from the role type.
    view = Utils.findRequiredView(source, R.id.rv_my_class, "field 'rvMyClass' and method 'onViewClicked'");
    target.rvMyClass = Utils.castView(view, R.id.rv_my_class, "field 'rvMyClass'", RelativeLayout.class);
    rvMyClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iVSelfComentHistory = Utils.findRequiredViewAsType(source, R.id.iV_self_coment_history, "field 'iVSelfComentHistory'", ImageView.class);
    target.tvCommentHistory = Utils.findRequiredViewAsType(source, R.id.tv_comment_history, "field 'tvCommentHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment_history, "field 'rlCommentHistory' and method 'onViewClicked'");
    target.rlCommentHistory = Utils.castView(view, R.id.rl_comment_history, "field 'rlCommentHistory'", RelativeLayout.class);
    rlCommentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    // The task row always gets the same listener; the choice between teacher and student screens
    // happens inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_my_task, "field 'rlMyTask' and method 'onViewClicked'");
    target.rlMyTask = Utils.castView(view, R.id.rl_my_task, "field 'rlMyTask'", RelativeLayout.class);
    rlMyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iVSelfShoucang = Utils.findRequiredViewAsType(source, R.id.iV_self_shoucang, "field 'iVSelfShoucang'", ImageView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_shoucang, "field 'rlMyShoucang' and method 'onViewClicked'");
    target.rlMyShoucang = Utils.castView(view, R.id.rl_my_shoucang, "field 'rlMyShoucang'", RelativeLayout.class);
    rlMyShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_test, "field 'rlMyTest' and method 'onViewClicked'");
    target.rlMyTest = Utils.castView(view, R.id.rl_my_test, "field 'rlMyTest'", RelativeLayout.class);
    rlMyTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSocial = Utils.findRequiredViewAsType(source, R.id.iv_social, "field 'ivSocial'", ImageView.class);
    target.tvSocial = Utils.findRequiredViewAsType(source, R.id.tv_social, "field 'tvSocial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_circle, "field 'rlMyCircle' and method 'onViewClicked'");
    target.rlMyCircle = Utils.castView(view, R.id.rl_my_circle, "field 'rlMyCircle'", RelativeLayout.class);
    rlMyCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_my_setting, "field 'rvMySetting' and method 'onViewClicked'");
    target.rvMySetting = Utils.castView(view, R.id.rv_my_setting, "field 'rvMySetting'", RelativeLayout.class);
    rvMySettingView = view;
    // Last of the ten listeners; its view reference is the last one unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Username label and refresh layout are bound last and have no listener; the fragment attaches
    // the refresh listener itself in finishCreateView.
    target.tvMyUsername = Utils.findRequiredViewAsType(source, R.id.tv_my_username, "field 'tvMyUsername'", TextView.class);
    target.srlMyOne = Utils.findRequiredViewAsType(source, R.id.srl_my_one, "field 'srlMyOne'", SwipeRefreshLayout.class);
  }

  /**
   * Call once; it undoes everything the constructor set up, field by field and listener by
   * listener.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a failure partway through leaves the binding marked
    // as used.
    this.target = null;

    // Nulls all 30 fields the constructor assigned, in the same order, so the fragment holds no
    // view references.
    target.sbhvHomeMy = null;
    target.ivTouxiang = null;
    target.tvMyScoreTotal = null;
    target.rvSelefInfoTouxaing = null;
    target.iVSelfInfo = null;
    target.tvSelfid = null;
    target.rvSelefInfoDetail = null;
    target.iVSelfClass = null;
    target.tvClassid = null;
    target.rvMyClass = null;
    target.iVSelfComentHistory = null;
    target.tvCommentHistory = null;
    target.rlCommentHistory = null;
    target.ivTask = null;
    target.tvTask = null;
    target.rlMyTask = null;
    target.iVSelfShoucang = null;
    target.tvShoucang = null;
    target.rlMyShoucang = null;
    target.ivTest = null;
    target.tvTest = null;
    target.rlMyTest = null;
    target.ivSocial = null;
    target.tvSocial = null;
    target.rlMyCircle = null;
    target.ivSetting = null;
    target.tvSetting = null;
    target.rvMySetting = null;
    target.tvMyUsername = null;
    target.srlMyOne = null;

    // Each kept row loses its listener before the reference is dropped, so the view no longer
    // calls back into the fragment.
    tvMyScoreTotalView.setOnClickListener(null);
    tvMyScoreTotalView = null;
    rvSelefInfoTouxaingView.setOnClickListener(null);
    rvSelefInfoTouxaingView = null;
    rvSelefInfoDetailView.setOnClickListener(null);
    rvSelefInfoDetailView = null;
    rvMyClassView.setOnClickListener(null);
    rvMyClassView = null;
    rlCommentHistoryView.setOnClickListener(null);
    rlCommentHistoryView = null;
    rlMyTaskView.setOnClickListener(null);
    rlMyTaskView = null;
    rlMyShoucangView.setOnClickListener(null);
    rlMyShoucangView = null;
    rlMyTestView.setOnClickListener(null);
    rlMyTestView = null;
    rlMyCircleView.setOnClickListener(null);
    rlMyCircleView = null;
    // Setting row, matching the last listener the constructor attached; after this the binding
    // holds no views.
    rvMySettingView.setOnClickListener(null);
    rvMySettingView = null;
  }
}
