/*
 * Declares the callbacks an order-list screen implements: an OrdersList result, a failure message,
 * and BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.OrdersList;

public interface OrderlistView extends BaseView {
    void loadFail(String msg);
    void loadSuccess(OrdersList bean);
}
