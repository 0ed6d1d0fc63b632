/*
 * Declares the callbacks an order-query screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.OrderQuiryTabeleBean;
import com.zaldelor.cashregister.bean.ReceiptBean;

import java.util.List;

public interface OrderQuiryView extends BaseView {
    void loadFail(String tag);
    /**
     * The int is passed alongside the rows, so the implementer can compare it with the rows
     * already held.
     */
    void getDataSuccess(List<OrderQuiryTabeleBean.ListBean> tabeleBeans,int size);
    void loadReceipt(ReceiptBean bean);
    void loadOrderInfoDestroy(String id);
    void loadAddRemark(String data);
    void updateFactorySucceed(OrderQuiryTabeleBean.ListBean listBean);
    void finishLoad();
}
