/*
 * Declares the callbacks a store-arrival screen implements, plus BaseView's loading methods.
 * Failures and the store-wide action report a String tag. Success callbacks carry a list of
 * ReceiveProListBean, a single ReceiveStoreBean, or a ReceiveProClothingBean. Confirmation and
 * remark callbacks also carry the order id.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.ReceiveProClothingBean;
import com.zaldelor.cashregister.bean.ReceiveProListBean;
import com.zaldelor.cashregister.bean.ReceiveStoreBean;

import java.util.List;

public interface ArriveShopView extends BaseView {
    void loadFail(String tag);
    void allStoreFinish();
    void loadAallStore(String tag);
    void loadReceiveProListSucceed(List<ReceiveProListBean> proListBeans);
    void loadReceiveSucceed(ReceiveStoreBean storeBean);
    /**
     * Receives both the order id and the matching ReceiveProListBean, so the implementer can
     * update that row without looking it up again.
     */
    void loadConfirmStoreSucceed(String orderId, ReceiveProListBean listBean);
    void loadClothingArriveSuccessd(ReceiveProClothingBean proClothingBeans);
    void loadAddRemark(String orderId, String remark);
}
