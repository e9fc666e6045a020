/*
 * Builds each fragment's view once and keeps it, running finishCreateView only for the first
 * inflation. It calls lazyLoad whenever the fragment is visible and has a view. EventBus
 * registration follows the view: it is added in each onCreateView and dropped in onDestroyView.
 * lifecycleSubject receives CREATE_VIEW, DESTROY_VIEW and DESTROY, and bindToLifecycle ends
 * requests only at DESTROY, so they outlive a destroyed view.
 */
package com.liss.baselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.liss.baselibrary.utils.EventMessage;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import rx.subjects.BehaviorSubject;

/** Base fragment: layout, ButterKnife binding, lazy loading when visible, optional EventBus, RxJava 1 lifecycle binding. */
public abstract class RxLazyFragment extends Fragment {
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private View rootView;
    private StatusLayoutManager statusLayoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // a pager may destroy this fragment's view and ask for it again: the first view, bound and filled, is kept
        boolean first = rootView == null;
        if (first) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
            ButterKnife.bind(this, rootView);
        }
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (isRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (first) {
            // Runs after registration, so events posted while filling the view reach onEventBus.
            finishCreateView(savedInstanceState);
        }
        return rootView;
    }

    public abstract int getLayoutResId();

    public abstract void finishCreateView(Bundle state);

    /** Called when the fragment is visible and its view exists; may run more than once. */
    protected void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the hint arrives before the view exists, nothing loads here and onResume loads
        // instead. A page swiped back to with its view kept loads here again.
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is true by default, so a fragment outside a pager loads on every
        // onResume.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    protected boolean isRegisterEvent() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
    }

    public Context getApplicationContext() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return requireActivity().getApplicationContext();
    }

    /** Unsubscribes the request when the fragment is destroyed. */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY);
    }

    public void setStatusView(View view) {
        statusLayoutManager = new StatusLayoutManager(view);
    }

    public StatusLayoutManager getStatusLayoutManager() {
        return statusLayoutManager;
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Runs whatever isRegisterEvent returns, since the isRegistered check makes it a no-op for
        // fragments that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }
}
