/*
 * Declares the callbacks a consumption-record screen implements. Coupon, trade and recharge data
 * arrive as a List of Coupons, a TradeRecordBean and a RechargeRecordBean respectively. A failure
 * tag is passed, and loadload carries no data.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.RechargeRecordBean;
import com.zaldelor.cashregister.bean.TradeRecordBean;

import java.util.List;

public interface ConsumeRecordView extends BaseView {
    void loadFail(String tag);
    void loadCouponsData(List<Coupons> couponsData);
    void loadtradeOrderData(TradeRecordBean tradeRecordBean);
    void loadRechargeData(RechargeRecordBean rechargerecordBean);
    void loadload();
}
