/*
 * Declares the callbacks an order-query detail screen implements, plus BaseView's loading methods.
 * Its methods include every method of OrdersDetailView with the same signature, plus
 * orderStatusData. Results cover order data, receipts, delivery modes, factory updates, mark
 * printing, refunds and payment status. Failures arrive as a String tag through loadFail.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.OrderStateBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.QueryPaBean;
import com.zaldelor.cashregister.bean.QuiryDetailBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.RefundMethodBean;
import com.zaldelor.cashregister.bean.RefundRecordBean;
import com.zaldelor.cashregister.bean.SendModeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Because the shared signatures match exactly, an implementer of this interface already satisfies
 * OrdersDetailView except for the extends clause.
 */
public interface QuiryDetailView extends BaseView {
    void loadFail(String tag);
    void retreatSuccess();
    void getDataSuccess(QuiryDetailBean bean);
    void loadOrderInfoDestroy(String id);
    void loadReceipt(ReceiptBean bean);
    void loadCompleteSuccess(String data);
    /**
     * Delivery modes arrive as a list of SendModeBean, and a later choice is reported through
     * updateSendMode as a name and id.
     */
    void SendModeData(ArrayList<SendModeBean> data);
    void loadSignSuccess(String data);
    void updateSendMode(String name,String id);
    void takesClothesSuccess(String tag);
    void updateFactorySucceed(String name);
    void clothingDetailsSuccess(ClothginQuiryBean quiryBean);
    void allmarKprintSucceed(AllMarkprintBean markprintBean);
    void refundMethodSucceed(ArrayList<RefundMethodBean> methodBeans);
    void refundSucceed(String tag);
    /**
     * Two lists of the same RefundRecordBean.ListBean type arrive together, so the implementer can
     * fill two views in one call.
     */
    void refundRecordSuceed(ArrayList<RefundRecordBean.ListBean> beans,ArrayList<RefundRecordBean.ListBean> reundOrderList);
    void queryPayData(List<QueryPaBean> paBeans);
    void loadPayStatus(PayInfoBean data);
    /**
     * The only method absent from OrdersDetailView. It delivers a List of OrderStateBean.
     */
    void orderStatusData(List<OrderStateBean> bean);
    void stockReworkBatch();
}
