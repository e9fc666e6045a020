/*
 * Connects the activity's fields to views in its layout and routes clicks on the back arrow and
 * the upload button to onViewClicked. A constructor finds each view by id and wires both click
 * listeners. unbind reverses this: it clears the fields and detaches the listeners, and it throws
 * if called a second time.
 */
package com.example.ldb.my.mytask;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.ruffian.library.RTextView;

public class UploadTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; set to null in unbind, which marks the bindings as
   * cleared.
   */
  private UploadTaskDetailActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View ivMyResourceRebackArrowView;

  private View rtvUploadResourceView;

  public UploadTaskDetailActivity_ViewBinding(UploadTaskDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UploadTaskDetailActivity_ViewBinding(final UploadTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_my_resource_reback_arrow, "field 'ivMyResourceRebackArrow' and method 'onViewClicked'");
    target.ivMyResourceRebackArrow = Utils.castView(view, R.id.iv_my_resource_reback_arrow, "field 'ivMyResourceRebackArrow'", ImageView.class);
    ivMyResourceRebackArrowView = view;
    // The debouncing listener forwards the click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etResourceUpload = Utils.findRequiredViewAsType(source, R.id.et_resource_upload, "field 'etResourceUpload'", EditText.class);
    target.rvPostTopicResource = Utils.findRequiredViewAsType(source, R.id.rv_post_topic_resource, "field 'rvPostTopicResource'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_upload_resource, "field 'rtvUploadResource' and method 'onViewClicked'");
    target.rtvUploadResource = Utils.castView(view, R.id.rtv_upload_resource, "field 'rtvUploadResource'", RTextView.class);
    rtvUploadResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadTaskDetailActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyResourceRebackArrow = null;
    target.etResourceUpload = null;
    target.rvPostTopicResource = null;
    target.rtvUploadResource = null;

    // Removing the listeners drops the views' references back to the activity.
    ivMyResourceRebackArrowView.setOnClickListener(null);
    ivMyResourceRebackArrowView = null;
    rtvUploadResourceView.setOnClickListener(null);
    rtvUploadResourceView = null;
  }
}
