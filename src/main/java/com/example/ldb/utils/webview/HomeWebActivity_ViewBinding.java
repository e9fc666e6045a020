/*
 * Connects HomeWebActivity's annotated view fields and its onViewClicked handler to views found
 * under a source view. Each required lookup throws if the id is absent or the view has the wrong
 * type. The back and share icons each get a debouncing listener that passes the clicked view to
 * onViewClicked, which then switches on its id. unbind clears the fields and listeners and may run
 * only once.
 */
package com.example.ldb.utils.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class HomeWebActivity_ViewBinding implements Unbinder {
  private HomeWebActivity target;

  private View ivHomeWebBackView;
  private View ivHomeWebShareView;

  public HomeWebActivity_ViewBinding(HomeWebActivity target) {
    // With the activity's decor view as the root, the activity must already have called
    // setContentView, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HomeWebActivity_ViewBinding(final HomeWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_web_back, "field 'ivHomeWebBack' and method 'onViewClicked'");
    target.ivHomeWebBack = Utils.castView(view, R.id.iv_home_web_back, "field 'ivHomeWebBack'", ImageView.class);
    ivHomeWebBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on back runs goback
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_web_title, "field 'tvHomeWebTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_web_share, "field 'ivHomeWebShare' and method 'onViewClicked'");
    target.ivHomeWebShare = Utils.castView(view, R.id.iv_home_web_share, "field 'ivHomeWebShare'", ImageView.class);
    ivHomeWebShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHomeWeb = Utils.findRequiredViewAsType(source, R.id.rl_home_web, "field 'rlHomeWeb'", RelativeLayout.class);
    target.rlHomeWebProgress = Utils.findRequiredViewAsType(source, R.id.rl_home_web_progress, "field 'rlHomeWebProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeWebActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeWebBack = null;
    target.tvHomeWebTitle = null;
    target.ivHomeWebShare = null;
    target.rlHomeWeb = null;
    target.rlHomeWebProgress = null;

    ivHomeWebBackView.setOnClickListener(null);
    ivHomeWebBackView = null;
    ivHomeWebShareView.setOnClickListener(null);
    ivHomeWebShareView = null;
  }
}
