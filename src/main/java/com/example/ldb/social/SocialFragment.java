/*
 * Hosts the social tab: a three-page ViewPager of WorkCircleFragment lists under a
 * SlidingTabLayout, a heat counter, and a vertical list of top items. lazyLoad does the one-time
 * setup, building the pages and then starting the two network requests, whose results are applied
 * to the bound views on the main thread. Tab changes come from swipes, the tab strip, or
 * EventMessage actions in onEventBus, and each page selection refreshes the chosen page. Clicks on
 * top items open a detail screen chosen by the item's imgorvid, while the header buttons open the
 * daily sign screen or a chooser popup.
 */
package com.example.ldb.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.social.adapter.TopZoomAdapter;
import com.example.ldb.social.bean.GetTopZoneBean;
import com.example.ldb.social.bean.NoDataIntBean;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.study.adpter.CommonPagerAdapter;
import com.example.ldb.utils.MyUtils;
import com.example.ldb.utils.xpupop.SelectTextOrVideoPop;
import com.example.ldb.view.StatusBarHeightView;
import com.flyco.tablayout.SlidingTabLayout;
import com.liss.baselibrary.base.RxLazyFragment;
import com.liss.baselibrary.utils.EventMessage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocialFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private boolean isFirstLoad = true;
    private CommonPagerAdapter socialCommonPagerAdapter;
    @BindView(R.id.sbhv_social)
    StatusBarHeightView sbhvSocial;
    @BindView(R.id.tv_social_title)
    TextView tvSocialTitle;
    @BindView(R.id.tv_hot_number)
    TextView tvHotNumber;
    @BindView(R.id.stl_social)
    SlidingTabLayout stlSocial;
    @BindView(R.id.social_viewPager)
    ViewPager socialViewPager;
    @BindView(R.id.rtv_gotosign)
    RTextView rtvGotosign;
    @BindView(R.id.top_zone)
    RecyclerView topZone;
    @BindView(R.id.iv_to_add_pic_text_vid)
    ImageView ivToAddPicTextVid;

    @Override
    protected void lazyLoad() {
        // Guards the setup so pages and requests are created once per fragment instance; without
        // it, a repeat load would append a second set of tabs and fragments.
        if (isFirstLoad) {
            initViewPager();
            getHot();
            getTopZone();
            isFirstLoad = false;
        }
    }

    @Override
    public void onRefresh() {


    }

    private void getHot() {

        // Fetches the heat value with the cached token. bindToLifecycle ends the subscription with
        // the fragment's lifecycle, the request runs on the io scheduler, and the label is set on
        // the main thread. On error, only the stack trace is printed and the label keeps its
        // earlier text.
        RetrofitHelper.getService().getFire(ACacheUtils.getInstance().getToken())
                .compose(this.<NoDataIntBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    tvHotNumber.setText("热度： " + bean.getData());
                }, Throwable::printStackTrace);

    }

    private void getTopZone() {
        RetrofitHelper.getService().getTopForm(ACacheUtils.getInstance().getToken())
                .compose(this.<GetTopZoneBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    // An empty list hides the whole row; otherwise the data replaces whatever the
                    // adapter held, and the first call here also creates the adapter and attaches
                    // it to topZone.
                    if (bean.getData().isEmpty()) {
                        topZone.setVisibility(View.GONE);
                    } else {
                        topZone.setVisibility(View.VISIBLE);
                        getZoomAdapter().setNewData(bean.getData());
                    }

                }, Throwable::printStackTrace);
    }


    private void initViewPager() {
        tabNames.add("全部");
        tabNames.add("校园圈");
        tabNames.add("视频");

        // Order must match tabNames: page i shows title i, so WorkCircleFragment(1) sits under the
        // first title, (2) under the second and (3) under the third.
        fragments.add(new WorkCircleFragment(1));
        fragments.add(new WorkCircleFragment(2));
        fragments.add(new WorkCircleFragment(3));

        if (tabNames.isEmpty()) {
            return;
        }

        socialCommonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), tabNames, fragments);

        // Keeps one page on each side alive; with three pages, selecting the middle one keeps both
        // neighbours in memory.
        socialViewPager.setOffscreenPageLimit(1);
        socialViewPager.setAdapter(socialCommonPagerAdapter);
        // setViewPager reads the pager's adapter, so the adapter has to be set first.
        stlSocial.setViewPager(socialViewPager);
        stlSocial.setCurrentTab(0);
        socialViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Every tab switch refreshes the selected list: the page the pager holds, which after
            // a restore is the restored page, not the entry of fragments. The cast needs every
            // page to be a WorkCircleFragment.
            @Override
            public void onPageSelected(int position) {
                ((WorkCircleFragment) socialCommonPagerAdapter.instantiateItem(socialViewPager, position)).onRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Created on first use by getZoomAdapter and reused afterwards.
     */
    private TopZoomAdapter zoomAdapter;

    /**
     * Lazily builds the adapter and attaches it to topZone, so it must not be called before the
     * views are bound; later calls return the same instance.
     */
    public TopZoomAdapter getZoomAdapter() {
        if (zoomAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            topZone.setLayoutManager(manager);
            topZone.setNestedScrollingEnabled(false);
            zoomAdapter = new TopZoomAdapter(getContext(), null);
            zoomAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With isFirstOnly set to false, the alpha-in animation plays every time an item comes
            // on screen, not only the first time.
            zoomAdapter.isFirstOnly(false);
            zoomAdapter.bindToRecyclerView(topZone);

            zoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast assumes the top list holds WorkCircleBean.DataBean items, which is
                    // the element type taken from getTopForm's data.
                    WorkCircleBean.DataBean bean = (WorkCircleBean.DataBean) adapter.getData().get(position);
                    // The item is opened only when MyUtils.isFastClick() returns true.
                    if (MyUtils.isFastClick()) {


                        switch (bean.getImgorvid()) {

                            case 0://帖子

                                startActivity(new Intent(getActivity(), ForumDetailActivity.class).putExtra("databean", bean));
                                break;
                            // Case 1 has no break and falls into case 2, so imgorvid 1 and 2 both
                            // open SocialDetailActivity; 0 opens ForumDetailActivity, and any
                            // other value opens nothing.
                            case 1://图文


                            case 2://视频

                                startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("databean", bean));
                                break;
                        }
                    }
                }
            });
        }


        return zoomAdapter;
    }


    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_social;
    }

    @Override
    public void finishCreateView(Bundle state) {


    }

    @Override
    public void onEventBus(EventMessage message) {
        // Each known action selects a fixed page index, 0, 1 or 2. Moving to another page fires
        // onPageSelected, which refreshes that page, while selecting the page already shown does
        // not. Unknown actions are ignored.
        switch (message.getAction()) {
            case "LAODONGQUAN_TEXT":
                socialViewPager.setCurrentItem(0);
                break;
            case "LAODONGQUAN_PICTRUE":
                socialViewPager.setCurrentItem(1);
                break;
            case "LAODONGQUAN_VIDEO":
                socialViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.rtv_gotosign, R.id.iv_to_add_pic_text_vid})
    public void onViewClicked(View view) {
        // Both header views are bound to this method, and the branch is chosen by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.rtv_gotosign:
                //签到
                startActivity(new Intent(getActivity(), DailySIgnActivity.class));


                break;
            case R.id.iv_to_add_pic_text_vid:

                // Shows the chooser popup without opening the soft keyboard; both callbacks are
                // empty, so nothing extra happens on show or dismiss.
                new XPopup.Builder(getContext())
                        .autoOpenSoftInput(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                            }
                        })
                        .asCustom(new SelectTextOrVideoPop(getContext()))
                        .show();

                break;
        }
    }
}
