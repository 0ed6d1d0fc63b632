/*
 * Base for the app's dialogs. It caches the host activity and its resources on attach, removes the
 * dialog title, and clears the window background on every start so the layout's own shape shows.
 * It holds the two confirm listeners that callers set, a progress HUD made on first use for the
 * host activity, and a request container. The container's subscriptions are cancelled in onDestroy
 * along with the optional EventBus registration.
 */
package com.zaldelor.cashregister.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelor.cashregister.listener.OnConfirmClickListener;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.retrofit.ApiStores;
import com.zaldelor.cashregister.utils.KeyBoardUtil;
import com.zaldelor.cashregister.widget.ZProgressHUD;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

/**
 * Dialog base: a title-less window on a transparent background (the layout draws the card).
 */
public class BaseDialogFragment extends DialogFragment {
    protected Activity activity;
    protected Resources resources;
    protected OnDialogSureClickListener mOnDialogSureClickListener;
    protected OnConfirmClickListener mOnConfirmClickListener;

    private ZProgressHUD mProgressDialog;
    private final BasePresenter<Object> mRequests = new BasePresenter<>();

    protected void initListener() {
    }

    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; activity and resources stay null until
        // this runs, so getColors and showProgressDialog must not be called earlier.
        activity = (Activity) context;
        resources = context.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to take effect before the dialog is built, which is why it sits in onCreate
        // and not in onStart.
        setStyle(STYLE_NO_TITLE, 0);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown as an ordinary embedded fragment, so the
        // window is only touched when a dialog exists.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroy() {
        // Needs the same useEventBus answer as in onCreate, so registration is undone exactly
        // once; requests are then cancelled and later addSubscription calls are dropped.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mRequests.onUnsubscribe();
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * The listener is only stored here; subclasses decide when to call it, and it stays null if
     * the caller never set one.
     */
    public void setOnSureClickListener(OnDialogSureClickListener listener) {
        this.mOnDialogSureClickListener = listener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mOnConfirmClickListener = listener;
    }

    public Resources getResource() {
        return resources;
    }

    public int getColors(@ColorRes int id) {
        return ContextCompat.getColor(activity, id);
    }

    /**
     * The text is trimmed, so input made only of spaces comes back as an empty string.
     */
    public String getText(TextView view) {
        return view.getText().toString().trim();
    }

    protected void hideKeyboard(EditText editText) {
        KeyBoardUtil.hideInputmethod(editText);
    }

    public void showProgressDialog() {
        // Built with the host activity, so this depends on onAttach having run.
        if (mProgressDialog == null) {
            mProgressDialog = ZProgressHUD.getInstance(activity);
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
