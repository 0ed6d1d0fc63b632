/*
 * Adds a presenter to BaseActivity and maps the BaseView loading calls onto the activity's
 * progress HUD.
 */
package com.zaldelor.cashregister.base;

import android.os.Bundle;

import com.zaldelor.cashregister.view.BaseView;

/**
 * Activity with a presenter, created in onCreate and detached in onDestroy.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so the presenter does not exist yet while the base class
        // registers the activity.
        mvpPresenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        // Null if createPresenter returned null; detachView clears the view and cancels the
        // presenter's requests.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
