/*
 * Declares the two loading-indicator methods that each extending view interface inherits and every
 * implementer must provide.
 */
package com.zaldelor.cashregister.view;

public interface BaseView {

    void showLoading();

    void hideLoading();
}
