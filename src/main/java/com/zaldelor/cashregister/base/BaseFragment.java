/*
 * Base for the app's fragment screens on the Fragmentation library. It caches the host activity
 * and resources on attach, tracks support visibility in isVisible, and owns a progress HUD made on
 * first use and a request container cancelled on destroy. The fragment is the HUD's dismiss
 * listener, so a subclass can override onDismiss to react when the HUD closes. EventBus
 * registration, when enabled, lasts from onCreate to onDestroy and does not follow visibility.
 */
package com.zaldelor.cashregister.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zaldelor.cashregister.retrofit.ApiStores;
import com.zaldelor.cashregister.widget.ZProgressHUD;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;
import rx.Observable;
import rx.Subscriber;

/**
 * Fragment base. Subclasses call initView()/initListener() themselves after binding their views.
 */
public abstract class BaseFragment extends SupportFragment implements DialogInterface.OnDismissListener {
    protected Activity activity;
    protected Resources resources;
    /** Follows onSupportVisible/onSupportInvisible. */
    protected boolean isVisible;

    private ZProgressHUD mProgressDialog;
    private final BasePresenter<Object> mRequests = new BasePresenter<>();

    protected abstract void initView();

    protected void initListener() {
    }

    /** Subclasses with @Subscribe methods return true; they stay registered while hidden. */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unchecked cast: the host must be an Activity, and until this runs activity and resources
        // are null, so getColors, the RecyclerView helpers and showProgressDialog must not be used
        // before attach.
        activity = (Activity) context;
        resources = context.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus is asked again in onDestroy, so it must give the same answer both times or
        // register and unregister won't pair up.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Pending requests are cancelled before the base destroy, so no result reaches a destroyed
        // fragment, and later addSubscription calls are dropped.
        mRequests.onUnsubscribe();
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Set after the super call, so an overriding onSupportVisible sees true only after calling
        // super.
        isVisible = true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
    }

    /** This screen's progress dialog closed. */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public Resources getResource() {
        return resources;
    }

    public int getColors(@ColorRes int id) {
        return ContextCompat.getColor(activity, id);
    }

    public String getText(TextView view) {
        return view.getText().toString().trim();
    }

    protected void initLinearRecyclerView(RecyclerView recyclerView) {
        // Sets only a vertical list layout; the caller still sets the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    protected void initGridRecyclerView(RecyclerView recyclerView, int spanCount) {
        // spanCount columns in a vertical grid; GridLayoutManager rejects a span count below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ZProgressHUD.getInstance(activity);
            // The listener is set once, when the HUD is first made; the same HUD and listener
            // serve every later show.
            mProgressDialog.setOnDismissListener(this);
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** Leaves this screen; a result set with setFragmentResult goes back to the caller. */
    protected void finish() {
        pop();
    }

    public ApiStores apiStores() {
        return BasePresenter.createApiStores();
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        mRequests.addSubscription(observable, subscriber);
    }
}
