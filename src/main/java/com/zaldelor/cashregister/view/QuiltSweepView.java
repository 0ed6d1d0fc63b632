/*
 * Declares the callbacks a scan-payment screen implements, plus BaseView's loading methods.
 * QR-code data, status queries and recharges each receive a BalanceBean. Order unlocking has
 * separate success and failure methods that carry no data.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.UserInfoBean;

public interface QuiltSweepView extends BaseView {
    void loadPayData(String orderNo);

    void loadQRCodeData(BalanceBean data);

    void loadFail(String tag);

    void queryStatusData(BalanceBean data);

    void unlockOrderData();

    void unlockOrderFail();
    /**
     * Gets only a String code, so the implementer must act on the code alone.
     */
    void scanPayMicroFail(String code);
    /**
     * Gets a code alongside the BalanceBean, unlike loadQRCodeData and queryStatusData.
     */
    void userRechargeData(BalanceBean data, String code);
    void userinfoSucced(UserInfoBean.UserBean userBean);
}
