/*
 * Wires SelectTextOrVideoPop's annotated fields to views found in a source view. Clicks on three
 * of those views are routed to onViewClicked through debouncing listeners. Those three views are
 * also kept here so unbind can remove their listeners. unbind then clears every bound field and
 * may be called only once.
 */
package com.example.ldb.utils.xpupop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class SelectTextOrVideoPop_ViewBinding implements Unbinder {
  private SelectTextOrVideoPop target;

  private View view7f080113;

  private View view7f080111;

  private View view7f0801fe;

  public SelectTextOrVideoPop_ViewBinding(SelectTextOrVideoPop target) {
    // The popup is itself a View, so it serves as both the target and the root to search.
    this(target, target);
  }

  public SelectTextOrVideoPop_ViewBinding(final SelectTextOrVideoPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_concel_add, "field 'ivConcelAdd' and method 'onViewClicked'");
    target.ivConcelAdd = Utils.castView(view, R.id.iv_concel_add, "field 'ivConcelAdd'", ImageView.class);
    view7f080113 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so onViewClicked is not fired twice
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so they are not kept for unbind.
    target.ivTextAdd = Utils.findRequiredViewAsType(source, R.id.iv_text_add, "field 'ivTextAdd'", ImageView.class);
    target.tvTextShow = Utils.findRequiredViewAsType(source, R.id.tv_text_show, "field 'tvTextShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_video_select, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video_select, "field 'ivAddVideo'", ImageView.class);
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_text, "field 'rlAddText' and method 'onViewClicked'");
    target.rlAddText = Utils.castView(view, R.id.rl_add_text, "field 'rlAddText'", RelativeLayout.class);
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTextOrVideoPop target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConcelAdd = null;
    target.ivTextAdd = null;
    target.tvTextShow = null;
    target.ivAddVideo = null;
    target.rlAddText = null;

    // Listeners are removed through the views kept here, since the target's fields were already
    // set to null above.
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
  }
}
