/*
 * Fills SocialFragment's eight view fields from the given root view and routes clicks on the sign
 * button and the add button to its onViewClicked, with repeat taps debounced. unbind reverses this
 * once: it clears the fields, then detaches both listeners through the views kept in private
 * fields. A second call throws.
 */
package com.example.ldb.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;
import com.flyco.tablayout.SlidingTabLayout;
import com.ruffian.library.RTextView;

public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners directly.
   */
  private View view7f080233;

  private View view7f080160;

  /**
   * There is no window-based constructor here; the caller passes the fragment's inflated root,
   * which must contain every id below, or a required lookup throws.
   */
  @UiThread
  public SocialFragment_ViewBinding(final SocialFragment target, View source) {
    this.target = target;

    target.sbhvSocial = Utils.findRequiredViewAsType(source, R.id.sbhv_social, "field 'sbhvSocial'", StatusBarHeightView.class);
    target.tvSocialTitle = Utils.findRequiredViewAsType(source, R.id.tv_social_title, "field 'tvSocialTitle'", TextView.class);
    target.tvHotNumber = Utils.findRequiredViewAsType(source, R.id.tv_hot_number, "field 'tvHotNumber'", TextView.class);
    target.stlSocial = Utils.findRequiredViewAsType(source, R.id.stl_social, "field 'stlSocial'", SlidingTabLayout.class);
    target.socialViewPager = Utils.findRequiredViewAsType(source, R.id.social_viewPager, "field 'socialViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rtv_gotosign, "field 'rtvGotosign' and method 'onViewClicked'");
    target.rtvGotosign = Utils.castView(view, R.id.rtv_gotosign, "field 'rtvGotosign'", RTextView.class);
    // Stored alongside the field so unbind can later detach this view's listener.
    view7f080233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topZone = Utils.findRequiredViewAsType(source, R.id.top_zone, "field 'topZone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_add_pic_text_vid, "field 'ivToAddPicTextVid' and method 'onViewClicked'");
    target.ivToAddPicTextVid = Utils.castView(view, R.id.iv_to_add_pic_text_vid, "field 'ivToAddPicTextVid'", ImageView.class);
    view7f080160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialFragment target = this.target;
    // Clearing target before anything else makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbhvSocial = null;
    target.tvSocialTitle = null;
    target.tvHotNumber = null;
    target.stlSocial = null;
    target.socialViewPager = null;
    target.rtvGotosign = null;
    target.topZone = null;
    target.ivToAddPicTextVid = null;

    // Detaching releases listeners that hold the fragment, so the views stop referencing it
    // through them.
    view7f080233.setOnClickListener(null);
    view7f080233 = null;
    view7f080160.setOnClickListener(null);
    view7f080160 = null;
  }
}
