/*
 * Adds a presenter to BaseFragment and maps the BaseView loading calls onto the fragment's
 * progress HUD.
 */
package com.zaldelor.cashregister.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zaldelor.cashregister.view.BaseView;

/**
 * Fragment with a presenter, created in onCreate and detached in onDestroy.
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so the presenter does not exist yet while the base class
        // handles EventBus registration.
        mvpPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        // Null if createPresenter returned null; detaching first cancels the presenter's requests
        // before the base class cancels its own.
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
