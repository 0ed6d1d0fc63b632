/*
 * Declares the callbacks a member list screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.bean.UserInfoBean;

import java.util.List;

public interface VipTableView extends BaseView {
    void loadFault(String tag);
    /**
     * The int is passed alongside the member rows, and finishLoad separately signals that loading
     * has ended.
     */
    void loadVipTableSucceed(List<UserInfoBean.UserBean> furnitures, int size);
    void rechargeTableSucceed(List<RechargeBean> recharges);
    void rechargeSucceed(String tag);
    void finishLoad();
}
