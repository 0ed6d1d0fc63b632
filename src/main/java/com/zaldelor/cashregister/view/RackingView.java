/*
 * Declares the callbacks a shelving screen implements: an order lookup bean, a failure tag, a
 * shelving signal, a receipt bean, and BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.OrderInformationBean;
import com.zaldelor.cashregister.bean.ReceiptBean;

public interface RackingView extends BaseView {
    void requestSuccess(OrderInformationBean informationBean);
    void requestFailure(String tag);
    void clothesShelfSuccess();
    void loadReceipt(ReceiptBean bean);
}
