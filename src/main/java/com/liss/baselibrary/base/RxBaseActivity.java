/*
 * Sets up every subclass screen in a fixed order: lifecycle event, layout, ButterKnife views,
 * optional EventBus registration, then initViews. lifecycleSubject carries the lifecycle events
 * that bindToLifecycle watches to end requests at DESTROY. onDestroy undoes the setup in roughly
 * reverse order.
 */
package com.liss.baselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.liss.baselibrary.utils.EventMessage;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.subjects.BehaviorSubject;

/** Base activity: layout, ButterKnife binding, optional EventBus, RxJava 1 lifecycle binding, status views. */
public abstract class RxBaseActivity extends AppCompatActivity {
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    private StatusLayoutManager statusLayoutManager;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(getLayoutId());
        // ButterKnife can bind only after setContentView has created the views. initViews runs
        // last, so subclasses find bound views and an active EventBus registration.
        unbinder = ButterKnife.bind(this);
        if (isRegisterEvent()) {
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    /**
     * Subclasses return true to receive EventBus messages through onEventBus.
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
    }

    /** Unsubscribes the request when the activity is destroyed. */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY);
    }

    public void setStatusView(View view) {
        statusLayoutManager = new StatusLayoutManager(view);
    }

    public StatusLayoutManager getStatusLayoutManager() {
        return statusLayoutManager;
    }

    /** No screen shows a progress bar, so there is nothing to hide. */
    public void hideProgressBar() {
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted first, so requests bound with bindToLifecycle stop before the views
        // are unbound.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (isRegisterEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
