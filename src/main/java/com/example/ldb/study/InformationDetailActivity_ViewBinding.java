/*
 * Wires InformationDetailActivity's @BindView fields and its @OnClick method to views in a root
 * view, and unbind undoes the wiring. The constructor looks up each id and fails when a required
 * view is missing or has the wrong type. It keeps the two clickable views so unbind can remove
 * their listeners. Both listeners forward to the single onViewClicked, which picks the action by
 * view id.
 */
package com.example.ldb.study;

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
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  private View llPostDetailsWriteView;

  private View ivPostsDetailsLikeView;

  /**
   * Searches the activity's whole window through its decor view, so the layout must already be set
   * or the required lookups fail.
   */
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_detail, "field 'toolbarDetail'", CustomToolBar.class);
    target.tvPostsDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_posts_details_title, "field 'tvPostsDetailsTitle'", TextView.class);
    target.llOneLl = Utils.findRequiredViewAsType(source, R.id.ll_one_ll, "field 'llOneLl'", LinearLayout.class);
    target.rvPostsDetailsContent = Utils.findRequiredViewAsType(source, R.id.rv_posts_details_content, "field 'rvPostsDetailsContent'", RecyclerView.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.txComment = Utils.findRequiredViewAsType(source, R.id.tx_comment, "field 'txComment'", TextView.class);
    target.rvInformationDetailComment = Utils.findRequiredViewAsType(source, R.id.rv_information_detail_comment, "field 'rvInformationDetailComment'", RecyclerView.class);
    // Each clickable view is fetched once as a plain View, then cast for the field. The field and
    // the listener therefore refer to the same object, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_post_details_write, "field 'llPostDetailsWrite' and method 'onViewClicked'");
    target.llPostDetailsWrite = Utils.castView(view, R.id.ll_post_details_write, "field 'llPostDetailsWrite'", LinearLayout.class);
    llPostDetailsWriteView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPostsDetailsShare = Utils.findRequiredViewAsType(source, R.id.iv_posts_details_share, "field 'ivPostsDetailsShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_posts_details_like, "field 'ivPostsDetailsLike' and method 'onViewClicked'");
    target.ivPostsDetailsLike = Utils.castView(view, R.id.iv_posts_details_like, "field 'ivPostsDetailsLike'", ImageView.class);
    ivPostsDetailsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvInformationSoursce = Utils.findRequiredViewAsType(source, R.id.tv_information_soursce, "field 'tvInformationSoursce'", TextView.class);
    target.tvInformationDate = Utils.findRequiredViewAsType(source, R.id.tv_information_date, "field 'tvInformationDate'", TextView.class);
    target.rvNoComment = Utils.findRequiredViewAsType(source, R.id.rv_no_comment, "field 'rvNoComment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // unbind may run only once. target is cleared first, so a second call throws instead of
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarDetail = null;
    target.tvPostsDetailsTitle = null;
    target.llOneLl = null;
    target.rvPostsDetailsContent = null;
    target.viewOne = null;
    target.txComment = null;
    target.rvInformationDetailComment = null;
    target.llPostDetailsWrite = null;
    target.ivPostsDetailsShare = null;
    target.ivPostsDetailsLike = null;
    target.tvInformationSoursce = null;
    target.tvInformationDate = null;
    target.rvNoComment = null;

    // Both listeners capture target, so removing them stops the views from holding on to the
    // activity.
    llPostDetailsWriteView.setOnClickListener(null);
    llPostDetailsWriteView = null;
    ivPostsDetailsLikeView.setOnClickListener(null);
    ivPostsDetailsLikeView = null;
  }
}
