/*
 * Declares the callbacks a scan-payment screen implements: an order number String, a failure tag,
 * and BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

public interface MainSweepView extends BaseView{
    void loadPayData(String orderNo);
    void loadFail(String tag);
}
