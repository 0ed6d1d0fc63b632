/*
 * Declares the callbacks a member recharge tab implements: a fault tag, recharge options, a
 * recharge result tag, and BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.RechargeBean;

import java.util.List;

public interface VipDetailsTabView extends BaseView {
    void loadFault(String tag);
    void rechargeTableSucceed(List<RechargeBean> recharges);
    void rechargeSucceed(String tag);
}
