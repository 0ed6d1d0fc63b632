/*
 * Declares the callbacks a payment-collection screen implements, plus BaseView's loading methods.
 * payInfoData and rechargeShowswitch both receive a PayInfoBean. Coupons arrive as a list and a
 * single chosen coupon as a Coupons object. A finished payment arrives as a ReceiptBean.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.ReceiptBean;

import java.util.List;

public interface GatheringView extends BaseView {
    void loadFail(String tag);
    void payInfoData(PayInfoBean payInfoBean);
    void rechargeShowswitch(PayInfoBean payInfoBean);
    void loadCouponList(List<Coupons> coupons);
    /**
     * Passes the checkbox state with the BalanceBean, so the implementer knows whether the balance
     * was being applied or removed.
     */
    void useBalanceData(BalanceBean data,boolean isChecked);
    void loadReceipt(ReceiptBean bean);
    void userCouponSucceed(Coupons coupons);
}
