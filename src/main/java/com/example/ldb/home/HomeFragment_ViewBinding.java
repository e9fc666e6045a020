/*
 * Connects HomeFragment's view fields to views found in a source hierarchy, and sends clicks on
 * six of those views to the fragment's onViewClicked. The constructor looks up each required view
 * by id and casts it to the field's type. For a clickable view it also keeps the view in a private
 * field and attaches a debouncing listener. unbind reverses all of this: it nulls the fragment's
 * fields, detaches the six listeners and drops the kept views. unbind may run only once per
 * binding, because a second call finds target already null and throws.
 */
package com.example.ldb.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; unbind sets it to null, and that null then marks
   * the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * Holds a clickable view so unbind can later detach the listener from that same view; each of
   * the six clickable views has one such field.
   */
  private View view7f08037e;

  private View view7f080380;

  private View view7f08037f;

  private View view7f080381;

  private View view7f080188;

  private View view7f080120;

  /**
   * Every lookup is required, so an id missing from source makes the constructor fail with an
   * exception whose message uses the descriptive string passed with that lookup.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable view in four steps: look it up, cast it into the
    // fragment field, keep it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_home_guide, "field 'tvHomeGuide' and method 'onViewClicked'");
    target.tvHomeGuide = Utils.castView(view, R.id.tv_home_guide, "field 'tvHomeGuide'", TextView.class);
    view7f08037e = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick. All six
    // listeners forward to the same onViewClicked, so that method must tell the views apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_test, "field 'tvHomeTest' and method 'onViewClicked'");
    target.tvHomeTest = Utils.castView(view, R.id.tv_home_test, "field 'tvHomeTest'", TextView.class);
    view7f080380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_task, "field 'tvHomeTask' and method 'onViewClicked'");
    target.tvHomeTask = Utils.castView(view, R.id.tv_home_task, "field 'tvHomeTask'", TextView.class);
    view7f08037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_vr, "field 'tvHomeVr' and method 'onViewClicked'");
    target.tvHomeVr = Utils.castView(view, R.id.tv_home_vr, "field 'tvHomeVr'", TextView.class);
    view7f080381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which looks up and casts in one
    // step and keeps no reference in this binding.
    target.llHomeChildHotpoint = Utils.findRequiredViewAsType(source, R.id.ll_home_child_hotpoint, "field 'llHomeChildHotpoint'", LinearLayout.class);
    target.rvHotpoint = Utils.findRequiredViewAsType(source, R.id.rv_hotpoint, "field 'rvHotpoint'", RecyclerView.class);
    target.llHomeChildMessage = Utils.findRequiredViewAsType(source, R.id.ll_home_child_message, "field 'llHomeChildMessage'", LinearLayout.class);
    // The cast here requires the view with this id to be a RecyclerView; a view of any other type
    // makes binding fail.
    target.rlHomeMessage = Utils.findRequiredViewAsType(source, R.id.rl_home_message, "field 'rlHomeMessage'", RecyclerView.class);
    target.nsvHomeNew = Utils.findRequiredViewAsType(source, R.id.nsv_home_new, "field 'nsvHomeNew'", NestedScrollView.class);
    target.srlHomeOne = Utils.findRequiredViewAsType(source, R.id.srl_home_one, "field 'srlHomeOne'", SwipeRefreshLayout.class);
    target.tvAddressNameOne = Utils.findRequiredViewAsType(source, R.id.tv_address_name_one, "field 'tvAddressNameOne'", TextView.class);
    target.imageviewArrowOne = Utils.findRequiredViewAsType(source, R.id.imageview_arrow_one, "field 'imageviewArrowOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_course_all_search, "field 'llHomeCourseAllSearch' and method 'onViewClicked'");
    target.llHomeCourseAllSearch = Utils.castView(view, R.id.ll_home_course_all_search, "field 'llHomeCourseAllSearch'", LinearLayout.class);
    view7f080188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_course_all_wechat, "field 'ivHomeCourseAllWechat' and method 'onViewClicked'");
    target.ivHomeCourseAllWechat = Utils.castView(view, R.id.iv_home_course_all_wechat, "field 'ivHomeCourseAllWechat'", ImageView.class);
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopCar = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'shopCar'", RelativeLayout.class);
    target.llHomeCourseSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_course_search, "field 'llHomeCourseSearch'", LinearLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'xBanner'", Banner.class);
    target.tvShopCarCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_count, "field 'tvShopCarCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the fragment's fields can still be cleared through
    // it after this.target is nulled.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means any later call to unbind hits the guard
    // above.
    this.target = null;

    // Once these are null, the fragment no longer holds any view from the hierarchy it was bound
    // to.
    target.tvHomeGuide = null;
    target.tvHomeTest = null;
    target.tvHomeTask = null;
    target.tvHomeVr = null;
    target.llHomeChildHotpoint = null;
    target.rvHotpoint = null;
    target.llHomeChildMessage = null;
    target.rlHomeMessage = null;
    target.nsvHomeNew = null;
    target.srlHomeOne = null;
    target.tvAddressNameOne = null;
    target.imageviewArrowOne = null;
    target.llHomeCourseAllSearch = null;
    target.ivHomeCourseAllWechat = null;
    target.shopCar = null;
    target.llHomeCourseSearch = null;
    target.xBanner = null;
    target.tvShopCarCount = null;

    // Each anonymous listener captures target, so a listener left attached would keep the fragment
    // reachable from its view; detaching it and then dropping the view reference ends that link.
    view7f08037e.setOnClickListener(null);
    view7f08037e = null;
    view7f080380.setOnClickListener(null);
    view7f080380 = null;
    view7f08037f.setOnClickListener(null);
    view7f08037f = null;
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
    view7f080188.setOnClickListener(null);
    view7f080188 = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
  }
}
