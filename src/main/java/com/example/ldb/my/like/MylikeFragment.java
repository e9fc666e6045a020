/*
 * Lists one kind of saved item, chosen by type, in a swipe-enabled RecyclerView and lets the user
 * open or remove each entry. When its view is created it fetches all saved items in one request.
 * It then shows only the list for its type through a lazily built adapter, or the empty layout
 * when that list is empty. Tapping a row either opens a detail screen directly or first fetches
 * the details that screen needs. Swiping a row reveals a delete button that sends a cancel request
 * and drops the row. Every request is bound to the fragment lifecycle, runs on the IO scheduler
 * and delivers its result on the main thread.
 */
package com.example.ldb.my.like;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.home.lesson.LessonDatailActivity;
import com.example.ldb.my.like.adapter.MylikeAdapter;
import com.example.ldb.my.like.adapter.MylikeCircleAdapter;
import com.example.ldb.my.like.adapter.MylikeCourseAdapter;
import com.example.ldb.my.like.bean.MylikeResponseBean;
import com.example.ldb.social.ForumDetailActivity;
import com.example.ldb.social.SocialDetailActivity;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.study.InformationDetailActivity;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxLazyFragment;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MylikeFragment extends RxLazyFragment {

    private static final String TAG = "MylikeFragment";
    @BindView(R.id.spr_mylike)
    SwipeRecyclerView sprMylike;


    private MylikeAdapter mylikeAdapter;
    private MylikeCourseAdapter mylikeCourseAdapter;
    private MylikeCircleAdapter mylikeCircleAdapter;
    /**
     * Set by the constructor and again from the arguments in finishCreateView; both getMylike's
     * switch and the swipe delete handler branch on it.
     */
    private int type;

    /**
     * type is 1, 2 or 3; any other value shows nothing and ignores swipe deletes. It is kept in
     * the arguments too, so a fragment the system recreates reads it back.
     */
    MylikeFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Empty constructor for the system to use when it recreates the fragment; type then comes only
     * from the saved arguments.
     */
    public MylikeFragment() {
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Read before initView, because the request started there branches on type.
        type = getArguments().getInt("type");
        initView();
    }

    private void initView() {
        // The menu creator and click listener are attached before any data arrives, so every row
        // the adapter adds later gets the swipe menu.
        sprMylike.setSwipeMenuCreator(swipeMenuCreator);
        sprMylike.setOnItemMenuClickListener(mMenuItemClickListener);
        // Registers the list with the base class's status layout, which getMylike later switches
        // to either the empty view or the success view.
        setStatusView(sprMylike);
        getMylike();
    }

    private void getMylike() {
        // One call returns courses, news and posts together, and only the list matching type is
        // used. On error the stack trace is printed and the status layout is left as it was.
        RetrofitHelper.getService().getMyLike(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    /**收藏信息1是课程，2是资讯，3是动态**/
                    switch (type){
                        case 1:
                            if (bean.getData().getListlesson().isEmpty()){
                                getStatusLayoutManager().showEmptyLayout();
                            }else {
                                getStatusLayoutManager().showSuccessLayout();
                                // The first call to getMylikeCourseAdapter also sets up the
                                // RecyclerView, and setNewData replaces the rows rather than
                                // appending to them.
                                getMylikeCourseAdapter().setNewData(bean.getData().getListlesson());
                            }

                            break;
                        case 2:
                            if (bean.getData().getList1Info().isEmpty()){
                                getStatusLayoutManager().showEmptyLayout();
                            }else {
                                getStatusLayoutManager().showSuccessLayout();
                                getMylikeAdapter().setNewData(bean.getData().getList1Info());
                            }
                            break;
                        case 3:
                            if (bean.getData().getList1Zone().isEmpty()){
                                getStatusLayoutManager().showEmptyLayout();
                            }else {
                                getStatusLayoutManager().showSuccessLayout();
                                getMylikeCircleAdapter().setNewData(bean.getData().getList1Zone());
                            }
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Builds the news adapter on first use and attaches it to sprMylike, together with a vertical
     * LinearLayoutManager and a divider; later calls return the same instance. All three getters
     * set up the same RecyclerView, and getMylike calls only the getter that matches type.
     */
    private MylikeAdapter getMylikeAdapter() {
        if (mylikeAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            sprMylike.setLayoutManager(linearLayoutManager);
            sprMylike.setNestedScrollingEnabled(false);
            mylikeAdapter = new MylikeAdapter(null, getContext());
            mylikeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With isFirstOnly(false), the alpha-in animation plays each time a row scrolls into
            // view, not only the first time.
            mylikeAdapter.isFirstOnly(false);
            mylikeAdapter.bindToRecyclerView(sprMylike);
            sprMylike.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            mylikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MylikeResponseBean.DataBean.List1InfoBean databean = (MylikeResponseBean.DataBean.List1InfoBean) adapter.getData().get(position);
                    // The detail screen opens only when MyUtils.isFastClick() returns true. It
                    // receives the id as a string along with the title, source and release time.
                    if (MyUtils.isFastClick())
                        startActivity(new Intent(getActivity(), InformationDetailActivity.class).putExtra("id", String.valueOf(databean.getId())).putExtra("title", databean.getTitle()).putExtra("source", databean.getSource()).putExtra("time", databean.getReleaseTime()));
                }
            });
        }
        return mylikeAdapter;
    }
    private MylikeCircleAdapter getMylikeCircleAdapter() {
        if (mylikeCircleAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            sprMylike.setLayoutManager(linearLayoutManager);
            sprMylike.setNestedScrollingEnabled(false);
            mylikeCircleAdapter = new MylikeCircleAdapter(null, getContext());
            mylikeCircleAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            mylikeCircleAdapter.isFirstOnly(false);
            mylikeCircleAdapter.bindToRecyclerView(sprMylike);
            sprMylike.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            mylikeCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MylikeResponseBean.DataBean.List1ZoneBean workCircleBean = new MylikeResponseBean.DataBean.List1ZoneBean();
                    workCircleBean = (MylikeResponseBean.DataBean.List1ZoneBean) adapter.getData().get(position);
                    // Only the id of the tapped post is used here; getworkCircleDetail fetches the
                    // full post before a detail screen opens.
                    getworkCircleDetail(workCircleBean.getId());
                }
            });
        }
        return mylikeCircleAdapter;
    }
    private MylikeCourseAdapter getMylikeCourseAdapter() {
        if (mylikeCourseAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            sprMylike.setLayoutManager(linearLayoutManager);
            sprMylike.setNestedScrollingEnabled(false);
            mylikeCourseAdapter = new MylikeCourseAdapter(null, getContext());
            mylikeCourseAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            mylikeCourseAdapter.isFirstOnly(false);
            mylikeCourseAdapter.bindToRecyclerView(sprMylike);
            sprMylike.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            mylikeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MylikeResponseBean.DataBean.ListlessonBean databean = (MylikeResponseBean.DataBean.ListlessonBean) adapter.getData().get(position);
                    // The lesson id is passed as a string so that getCourseLessonList can compare
                    // it with each fetched lesson's id in the same form.
                    getCourseLessonList(databean.getId()+"");
                }
            });
        }
        return mylikeCourseAdapter;
    }

    /**
     * Fetches one post by id and picks the detail screen from getImgorvid: 0 opens
     * ForumDetailActivity, 1 or 2 opens SocialDetailActivity, and any other value opens nothing.
     * The fetched DataBean is passed whole as the databean extra.
     */
    public void getworkCircleDetail(int id) {
        RetrofitHelper.getService().getSocialcircleDetail(ACacheUtils.getInstance().getToken(),id)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    WorkCircleBean.DataBean databean = bean.getData();
                    switch (bean.getData().getImgorvid()) {
                        case 0:
                            startActivity(new Intent(getActivity(), ForumDetailActivity.class).putExtra("databean", databean));
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("databean", databean));
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("databean", databean));
                            break;
                    }
                }, e -> e.printStackTrace());
    }
    /**
     * Fetches a lesson list and, when the response code is 0, scans it for the entry whose id,
     * turned into a string, equals id. For id "12", an entry whose getId() is 12 matches. If
     * several entries match, the last one wins; if none match, an empty DataBean is sent.
     */
    public void getCourseLessonList(String id) {
        RetrofitHelper.getService().getCourseLessonList(ACacheUtils.getInstance().getToken(),"6")
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        VideoClasshourBean.DataBean dataBeans = new VideoClasshourBean.DataBean();
                        List<VideoClasshourBean.DataBean> list = new ArrayList<>();
                        if (bean.getData() != null) {
                            for (VideoClasshourBean.DataBean datum : bean.getData()) {
                                if (id.equals(datum.getId()+"")) {
                                    dataBeans = datum;
                                }
                            }
                        }
                        // LessonDatailActivity receives the chosen entry as the videourl extra,
                        // and nothing opens when the code is not 0.
                        startActivity(new Intent(getActivity(), LessonDatailActivity.class).putExtra("videourl", dataBeans));
                    }
                }, e -> e.printStackTrace());
    }
    /**
     * Gives every row one right-side delete button, as wide as the p65 dimension and as tall as
     * the row, on the item_my_like_delete_backgroud drawable.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.p65);
            SwipeMenuItem addItem = new SwipeMenuItem(getContext()).setBackground(R.drawable.item_my_like_delete_backgroud)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(addItem);
        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed first so that the row slides back before it is removed.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // The right-side menu is the only side that gets an item in swipeMenuCreator.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                switch (type) {
                    case 1:
                        // The item's id is read before the row is removed, because afterwards
                        // position would point at the next row. The cancel request carries this
                        // tab's own belong code, and the row leaves the list at once, before the
                        // reply arrives.
                        concelShoucang(mylikeCourseAdapter.getData().get(position).getId() + "", "2");
                        mylikeCourseAdapter.getData().remove(position);
                        // notifyDataSetChanged redraws the whole list, because the row was removed
                        // from the adapter's data list directly rather than through the adapter.
                        mylikeCourseAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        concelShoucang(mylikeAdapter.getData().get(position).getId() + "", "1");
                        mylikeAdapter.getData().remove(position);
                        mylikeAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        concelShoucang(mylikeCircleAdapter.getData().get(position).getId() + "", "4");
                        mylikeCircleAdapter.getData().remove(position);
                        mylikeCircleAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    };

    /**
     * Asks the server to cancel the saved item identified by id and belong, and shows a long toast
     * once the server replies; an error only prints a stack trace.
     */
    private void concelShoucang(String id,String belong) {
        RetrofitHelper.getService().concelShoucang(ACacheUtils.getInstance().getToken(),id,belong)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ToastUtils.showLong("取消成功!!");
                }, e -> e.printStackTrace());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_like_fragment;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
