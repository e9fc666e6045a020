/*
 * Connects SelectTextOrVideoActivity's annotated fields to their views and routes three clickable
 * views to its single onViewClicked handler. The constructor looks up each id under a source view
 * and writes the result into the target's field. For clickable views it also keeps its own
 * reference so unbind can later detach the listener. unbind may run only once after construction;
 * it clears the target's fields and the listeners so the views no longer point back to the
 * activity.
 */
package com.example.ldb.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class SelectTextOrVideoActivity_ViewBinding implements Unbinder {
  private SelectTextOrVideoActivity target;

  private View ivConcelAddClickView;

  private View rlAddTextClickView;

  private View ivAddVideoClickView;

  @UiThread
  public SelectTextOrVideoActivity_ViewBinding(SelectTextOrVideoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be in the
    // activity's inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTextOrVideoActivity_ViewBinding(final SelectTextOrVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, naming both the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_concel_add, "field 'ivConcelAdd' and method 'onViewClicked'");
    target.ivConcelAdd = Utils.castView(view, R.id.iv_concel_add, "field 'ivConcelAdd'", ImageView.class);
    ivConcelAddClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks. Each click that passes goes to the
    // one onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTextAdd = Utils.findRequiredViewAsType(source, R.id.iv_text_add, "field 'ivTextAdd'", ImageView.class);
    target.tvTextShow = Utils.findRequiredViewAsType(source, R.id.tv_text_show, "field 'tvTextShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_text, "field 'rlAddText' and method 'onViewClicked'");
    target.rlAddText = Utils.castView(view, R.id.rl_add_text, "field 'rlAddText'", RelativeLayout.class);
    rlAddTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video_select, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video_select, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTextOrVideoActivity target = this.target;
    // A second unbind call stops at this guard instead of dereferencing click views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConcelAdd = null;
    target.ivTextAdd = null;
    target.tvTextShow = null;
    target.rlAddText = null;
    target.ivAddVideo = null;

    ivConcelAddClickView.setOnClickListener(null);
    ivConcelAddClickView = null;
    rlAddTextClickView.setOnClickListener(null);
    rlAddTextClickView = null;
    ivAddVideoClickView.setOnClickListener(null);
    ivAddVideoClickView = null;
  }
}
