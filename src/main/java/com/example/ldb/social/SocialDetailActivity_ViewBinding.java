/*
 * Wires SocialDetailActivity's view fields and click handling to its inflated layout, and undoes
 * that wiring on unbind. The constructor looks up sixteen views by id and stores each in the
 * activity's matching field. For four of them it also keeps the view in a private field and
 * installs a debounced listener that forwards to target.onViewClicked. unbind works once after
 * construction: it clears the activity fields, then removes the four listeners through the kept
 * views.
 */
package com.example.ldb.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;

public class SocialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; it is set to null by unbind, which is how a second unbind is detected.
   */
  private SocialDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners without looking
   * them up again.
   */
  private View view7f080191;

  private View view7f080144;

  private View view7f0802cf;

  private View view7f080149;

  @UiThread
  public SocialDetailActivity_ViewBinding(SocialDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content; the window must already have its layout set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialDetailActivity_ViewBinding(final SocialDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is of another class,
    // so a layout edit that drops or retypes one of these views fails here at bind time rather
    // than later.
    target.toolbarDetailSocial = Utils.findRequiredViewAsType(source, R.id.toolbar_detail_social, "field 'toolbarDetailSocial'", CustomToolBar.class);
    target.viewOneSocial = Utils.findRequiredView(source, R.id.view_one_social, "field 'viewOneSocial'");
    target.txCommentSocial = Utils.findRequiredViewAsType(source, R.id.tx_comment_social, "field 'txCommentSocial'", TextView.class);
    target.rvInformationDetailCommentSocial = Utils.findRequiredViewAsType(source, R.id.rv_information_detail_comment_social, "field 'rvInformationDetailCommentSocial'", RecyclerView.class);
    View view;
    // For clickable views, the lookup and the cast are split so that the same View reference can
    // be stored in view7f080191 and given a listener; the description string names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_post_details_write_social, "field 'llPostDetailsWriteSocial' and method 'onViewClicked'");
    target.llPostDetailsWriteSocial = Utils.castView(view, R.id.ll_post_details_write_social, "field 'llPostDetailsWriteSocial'", LinearLayout.class);
    view7f080191 = view;
    // Debounced listeners ignore rapid repeat taps; all four clickable views call the same
    // target.onViewClicked, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_posts_details_like_social, "field 'ivPostsDetailsLikeSocial' and method 'onViewClicked'");
    target.ivPostsDetailsLikeSocial = Utils.castView(view, R.id.iv_posts_details_like_social, "field 'ivPostsDetailsLikeSocial'", ImageView.class);
    view7f080144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPostsDetailsShareSocial = Utils.findRequiredViewAsType(source, R.id.iv_posts_details_share_social, "field 'ivPostsDetailsShareSocial'", ImageView.class);
    target.SocialContentDetail = Utils.findRequiredViewAsType(source, R.id.Social_content_detail, "field 'SocialContentDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.social_cover_image, "field 'socialCoverImage' and method 'onViewClicked'");
    target.socialCoverImage = Utils.castView(view, R.id.social_cover_image, "field 'socialCoverImage'", ImageView.class);
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivUserTouxiangSocialDetail = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang_social_detail, "field 'ivUserTouxiangSocialDetail'", ImageView.class);
    target.socialUserNameDetail = Utils.findRequiredViewAsType(source, R.id.social_user_name_detail, "field 'socialUserNameDetail'", TextView.class);
    target.socialUserTimeDetail = Utils.findRequiredViewAsType(source, R.id.social_user_time_detail, "field 'socialUserTimeDetail'", TextView.class);
    target.tvSocialSchoolNameDetail = Utils.findRequiredViewAsType(source, R.id.tv_social_school_name_detail, "field 'tvSocialSchoolNameDetail'", TextView.class);
    target.rvImageMore = Utils.findRequiredViewAsType(source, R.id.rv_image_more, "field 'rvImageMore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_posts_details_zan_social, "field 'ivPostsDetailsZanSocial' and method 'onViewClicked'");
    target.ivPostsDetailsZanSocial = Utils.castView(view, R.id.iv_posts_details_zan_social, "field 'ivPostsDetailsZanSocial'", ImageView.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvNoComment = Utils.findRequiredViewAsType(source, R.id.rv_no_comment, "field 'rvNoComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialDetailActivity target = this.target;
    // A second unbind lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the guard above.
    this.target = null;

    target.toolbarDetailSocial = null;
    target.viewOneSocial = null;
    target.txCommentSocial = null;
    target.rvInformationDetailCommentSocial = null;
    target.llPostDetailsWriteSocial = null;
    target.ivPostsDetailsLikeSocial = null;
    target.ivPostsDetailsShareSocial = null;
    target.SocialContentDetail = null;
    target.socialCoverImage = null;
    target.ivUserTouxiangSocialDetail = null;
    target.socialUserNameDetail = null;
    target.socialUserTimeDetail = null;
    target.tvSocialSchoolNameDetail = null;
    target.rvImageMore = null;
    target.ivPostsDetailsZanSocial = null;
    target.rvNoComment = null;

    // Removing the listeners releases the anonymous listener objects, each of which holds the
    // activity, so the views stop referencing it through them.
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}
