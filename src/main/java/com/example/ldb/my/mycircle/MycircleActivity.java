/*
 * Shows the current user's own work-circle posts in a swipeable list. initViews attaches a
 * right-side delete menu and then loads the posts with the cached token. On the first non-empty
 * result the adapter is built lazily. Tapping a row fetches that post's detail and opens a forum
 * or social detail screen depending on its imgorvid value. A swipe delete asks the server first
 * and removes the row only once the call succeeds. All requests run on the IO scheduler, deliver
 * on the main thread and are bound to the activity lifecycle.
 */
package com.example.ldb.my.mycircle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.mycircle.adapter.MyCircleAdapter;
import com.example.ldb.my.mycircle.bean.MycircleResponseBean;
import com.example.ldb.social.ForumDetailActivity;
import com.example.ldb.social.SocialDetailActivity;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.utils.MyUtils;
import com.liss.baselibrary.base.RxBaseActivity;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MycircleActivity extends RxBaseActivity {

    private static final String TAG = "MycircleActivity";

    @BindView(R.id.rv_my_clicle)
    SwipeRecyclerView rvMyClicle;
    /**
     * Stays null until getMyCircleAdapter runs. The delete path reads it directly, which only
     * happens once rows exist, and rows exist only after the adapter has been built.
     */
    private MyCircleAdapter myCircleAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.layout_my_circle_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The menu creator and click listener are attached before getMycircle binds the adapter,
        // so every row is built with the swipe menu.
        rvMyClicle.setSwipeMenuCreator(swipeMenuCreator);

        rvMyClicle.setOnItemMenuClickListener(mMenuItemClickListener);

        // getMycircle later switches this view's status layouts (empty, success, error) through
        // getStatusLayoutManager.
        setStatusView(rvMyClicle);

        getMycircle();

    }


    // 右侧删除
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

            // The menu width comes from the p65 dimension resource. The height matches the row
            // height.
            int width = getResources().getDimensionPixelSize(R.dimen.p65);

            //添加到右侧
            rightMenu.addMenuItem(new SwipeMenuItem(getApplication())
                    .setBackground(R.drawable.item_my_like_delete_backgroud)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

        }

    };

    //侧滑删除
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the delete starts, so the row is not left open while the
            // request runs.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only the right-side menu is ever created, so this check covers the single delete
            // item.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {


                //删除工作圈
                deleteCircle(myCircleAdapter.getData().get(adapterPosition).getId(),adapterPosition);



            }
        }
    };


    private void getMycircle() {

        RetrofitHelper.getService()
                .getMyWorkCircle(ACacheUtils.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    // An empty list shows the empty layout and never creates the adapter.
                    if (bean.getData().isEmpty()) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        // The first successful call builds and binds the adapter through
                        // getMyCircleAdapter. Later calls only replace its data.
                        getMyCircleAdapter().setNewData(bean.getData());
                    }
                }, e -> {
                    e.printStackTrace();
                    getStatusLayoutManager().showErrorLayout();
                });
    }


    /**
     * Builds the adapter on first use. The layout manager, fade-in animation, binding to the list,
     * divider and row-click handler are set up once here.
     */
    private MyCircleAdapter getMyCircleAdapter() {
        if (myCircleAdapter == null) {
            //线性布局
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvMyClicle.setLayoutManager(linearLayoutManager);
            rvMyClicle.setNestedScrollingEnabled(false);
            myCircleAdapter = new MyCircleAdapter(null, this);
            myCircleAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // Passing false replays the alpha animation each time a row comes into view, not only
            // the first time.
            myCircleAdapter.isFirstOnly(false);
            myCircleAdapter.bindToRecyclerView(rvMyClicle);
            rvMyClicle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            myCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MycircleResponseBean.DataBean databean = new MycircleResponseBean.DataBean();
                    databean = (MycircleResponseBean.DataBean) adapter.getData().get(position);

                    // The detail request is sent only when MyUtils.isFastClick returns true.
                    if (MyUtils.isFastClick()) {
                        getworkCircleDetail(databean.getId());
                    }

                }
            });
        }
        return myCircleAdapter;
    }

    /**
     * Loads one post's detail and routes on imgorvid: 0 opens ForumDetailActivity, while 1 (image)
     * and 2 (video) both open SocialDetailActivity. In every case the data bean is passed under
     * the "databean" extra. Other values open nothing, and errors are only printed.
     */
    public void getworkCircleDetail(int workId) {

        RetrofitHelper.getService()
                .getSocialcircleDetail(ACacheUtils.getInstance().getToken(), workId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {

                            WorkCircleBean.DataBean databean = bean.getData();
                            switch (databean.getImgorvid()) {

                                case 0:
                                    //论坛
                                    this.startActivity(new Intent(MycircleActivity.this, ForumDetailActivity.class)
                                            .putExtra("databean", databean));
                                    break;
                                case 1:
                                    //图片
                                    this.startActivity(new Intent(MycircleActivity.this, SocialDetailActivity.class)
                                            .putExtra("databean", databean));
                                    break;
                                case 2:
                                    // 视频

                                    this.startActivity(new Intent(MycircleActivity.this, SocialDetailActivity.class)
                                            .putExtra("databean", databean));

                                    break;
                                default:
                                    break;

                            }
                        }, e -> e.printStackTrace()
                );
    }


    /**
     * The title bar is the only bound click target here, and tapping it closes the screen.
     */
    @OnClick(R.id.title_bar_my_circle)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_my_circle:
                finish();
                break;
        }
    }


    /**
     * The row is removed locally only after the server call succeeds. On error the list is left
     * unchanged. The row itself is removed, as an earlier delete may have moved it by then.
     */
    private void deleteCircle(int id,int adapterPosition) {
        // The row object is captured before the request. The success handler then removes this
        // exact object, not whatever row sits at the position by then.
        MycircleResponseBean.DataBean row = myCircleAdapter.getData().get(adapterPosition);

        RetrofitHelper.getService()
                .deleteMycicle(ACacheUtils.getInstance().getToken(),id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    myCircleAdapter.getData().remove(row);

                    // notifyDataSetChanged redraws the whole list after the removal.
                    myCircleAdapter.notifyDataSetChanged();
                }, e -> e.printStackTrace()
                );
    }
}
