/*
 * Binds the activity's annotated view fields and click method. The constructor looks up each view
 * in the source view, casts it, assigns it to the target, and routes both clickable views to
 * onViewClicked. unbind nulls those fields and detaches the listeners, and it may be called only
 * once per binding.
 */
package com.example.ldb.social;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;
import com.ruffian.library.RTextView;

public class PostTextPictureForunactivity_ViewBinding implements Unbinder {
  private PostTextPictureForunactivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View cancelSocailClickView;

  private View postClickView;

  public PostTextPictureForunactivity_ViewBinding(PostTextPictureForunactivity target) {
    // With no source given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PostTextPictureForunactivity_ViewBinding(final PostTextPictureForunactivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or has another view type; the quoted description
    // names the field in that error.
    target.sbhvHomeMy = Utils.findRequiredViewAsType(source, R.id.sbhv_home_my, "field 'sbhvHomeMy'", StatusBarHeightView.class);
    target.etPostTopicContent = Utils.findRequiredViewAsType(source, R.id.et_post_topic_content, "field 'etPostTopicContent'", EditText.class);
    target.rvPostTopic = Utils.findRequiredViewAsType(source, R.id.rv_post_topic, "field 'rvPostTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_topic_cancel_socail, "field 'tvPostTopicCancelSocail' and method 'onViewClicked'");
    target.tvPostTopicCancelSocail = Utils.castView(view, R.id.tv_post_topic_cancel_socail, "field 'tvPostTopicCancelSocail'", ImageView.class);
    cancelSocailClickView = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_post_topic_post, "field 'rtvPostTopicPost' and method 'onViewClicked'");
    target.rtvPostTopicPost = Utils.castView(view, R.id.rtv_post_topic_post, "field 'rtvPostTopicPost'", RTextView.class);
    postClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPostTopicVideo = Utils.findRequiredViewAsType(source, R.id.iv_post_topic_video, "field 'ivPostTopicVideo'", ImageView.class);
    target.ivPostTopicVideoDelete = Utils.findRequiredViewAsType(source, R.id.iv_post_topic_video_delete, "field 'ivPostTopicVideoDelete'", RelativeLayout.class);
    target.rlPostTopicVideo = Utils.findRequiredViewAsType(source, R.id.rl_post_topic_video, "field 'rlPostTopicVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PostTextPictureForunactivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbhvHomeMy = null;
    target.etPostTopicContent = null;
    target.rvPostTopic = null;
    target.tvPostTopicCancelSocail = null;
    target.rtvPostTopicPost = null;
    target.ivPostTopicVideo = null;
    target.ivPostTopicVideoDelete = null;
    target.rlPostTopicVideo = null;

    // Removing listeners stops the views from holding references back to the activity.
    cancelSocailClickView.setOnClickListener(null);
    cancelSocailClickView = null;
    postClickView.setOnClickListener(null);
    postClickView = null;
  }
}
