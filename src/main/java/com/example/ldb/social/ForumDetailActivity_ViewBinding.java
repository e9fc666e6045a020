/*
 * Connects ForumDetailActivity's @BindView fields and its @OnClick handler to the views under a
 * given root, following ButterKnife's Unbinder contract. The constructor looks up each id and
 * casts it to the field's type, failing with a message that names the field when a view is
 * missing. The three clickable views get debouncing listeners that forward to onViewClicked. They
 * are also kept so unbind can detach them. unbind clears every field and listener, and it may run
 * only once.
 */
package com.example.ldb.social;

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

public class ForumDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private ForumDetailActivity target;

  /**
   * The view references are kept only so unbind can remove the click listeners set on them.
   */
  private View llPostDetailsWriteSocialVView;

  private View ivPostsDetailsLikeSocialVView;

  private View ivPostsDetailsZanSocialVView;

  /**
   * Uses the window's decor view as the root, so the whole activity view tree is searched for each
   * id.
   */
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumDetailActivity_ViewBinding(final ForumDetailActivity target, View source) {
    this.target = target;

    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.forumContentId = Utils.findRequiredViewAsType(source, R.id.forum_content_id, "field 'forumContentId'", TextView.class);
    target.viewSocial = Utils.findRequiredView(source, R.id.view_social, "field 'viewSocial'");
    target.tvPingjiaSocial = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_social, "field 'tvPingjiaSocial'", TextView.class);
    target.ivSocialUserTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_social_user_touxiang, "field 'ivSocialUserTouxiang'", ImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_post_details_write_social_v, "field 'llPostDetailsWriteSocialV' and method 'onViewClicked'");
    target.llPostDetailsWriteSocialV = Utils.castView(view, R.id.ll_post_details_write_social_v, "field 'llPostDetailsWriteSocialV'", LinearLayout.class);
    llPostDetailsWriteSocialVView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not fire two
    // requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_posts_details_like_social_v, "field 'ivPostsDetailsLikeSocialV' and method 'onViewClicked'");
    target.ivPostsDetailsLikeSocialV = Utils.castView(view, R.id.iv_posts_details_like_social_v, "field 'ivPostsDetailsLikeSocialV'", ImageView.class);
    ivPostsDetailsLikeSocialVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPostsDetailsShareSocialV = Utils.findRequiredViewAsType(source, R.id.iv_posts_details_share_social_v, "field 'ivPostsDetailsShareSocialV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_posts_details_zan_social_v, "field 'ivPostsDetailsZanSocialV' and method 'onViewClicked'");
    target.ivPostsDetailsZanSocialV = Utils.castView(view, R.id.iv_posts_details_zan_social_v, "field 'ivPostsDetailsZanSocialV'", ImageView.class);
    ivPostsDetailsZanSocialVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvInformationDetailCommentSocialV = Utils.findRequiredViewAsType(source, R.id.rv_information_detail_comment_social_v, "field 'rvInformationDetailCommentSocialV'", RecyclerView.class);
    target.rvNoComment = Utils.findRequiredViewAsType(source, R.id.rv_no_comment, "field 'rvNoComment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForumDetailActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUserInfo = null;
    target.forumContentId = null;
    target.viewSocial = null;
    target.tvPingjiaSocial = null;
    target.ivSocialUserTouxiang = null;
    target.videoName = null;
    target.videoTime = null;
    target.llPostDetailsWriteSocialV = null;
    target.ivPostsDetailsLikeSocialV = null;
    target.ivPostsDetailsShareSocialV = null;
    target.ivPostsDetailsZanSocialV = null;
    target.rvInformationDetailCommentSocialV = null;
    target.rvNoComment = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // classes.
    llPostDetailsWriteSocialVView.setOnClickListener(null);
    llPostDetailsWriteSocialVView = null;
    ivPostsDetailsLikeSocialVView.setOnClickListener(null);
    ivPostsDetailsLikeSocialVView = null;
    ivPostsDetailsZanSocialVView.setOnClickListener(null);
    ivPostsDetailsZanSocialVView = null;
  }
}
