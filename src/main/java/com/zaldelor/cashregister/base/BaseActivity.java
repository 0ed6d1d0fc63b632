/*
 * Base for the app's activities. It puts each activity on the AppManager stack when created and
 * takes it off when destroyed, and it can register the activity with the default EventBus. It also
 * owns a progress HUD made on first use and a request container whose subscriptions are cancelled
 * in onDestroy. Requests go through addSubscription to a private BasePresenter that is used only
 * for its subscription handling.
 */
package com.zaldelor.cashregister.base;

import android.os.Bundle;

import com.zaldelor.cashregister.retrofit.ApiStores;
import com.zaldelor.cashregister.utils.AppManager;
import com.zaldelor.cashregister.widget.ZProgressHUD;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportActivity;
import rx.Observable;
import rx.Subscriber;

/**
 * Activity base: kept in AppManager's stack while alive. Subclasses call initView() themselves
 * after setContentView.
 */
public abstract class BaseActivity extends SupportActivity {
    private ZProgressHUD mProgressDialog;
    /**
     * Never attached to a view; it only collects this activity's request subscriptions so
     * onDestroy can cancel them together.
     */
    private final BasePresenter<Object> mRequests = new BasePresenter<>();

    protected abstract void initView();

    protected void initListener() {
    }

    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // useEventBus is read again in onDestroy, so it must return the same value for the
        // activity's whole life or register and unregister won't pair up.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Cancelling before super.onDestroy means no pending result reaches a destroyed activity;
        // after this, addSubscription drops new requests without running them.
        mRequests.onUnsubscribe();
        dismissProgressDialog();
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    public void showProgressDialog() {
        // The HUD is created on first show and reused afterwards; dismissProgressDialog does
        // nothing if it was never created or is not showing.
        if (mProgressDialog == null) {
            mProgressDialog = ZProgressHUD.getInstance(this);
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public ApiStores apiStores() {
        return BasePresenter.createApiStores();
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        mRequests.addSubscription(observable, subscriber);
    }
}
