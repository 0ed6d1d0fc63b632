/*
 * Declares the callbacks a packing screen implements, plus BaseView's loading methods. Item and
 * order lookups, annex scans, store scans, strike and station results each arrive as their own
 * bean type. Rework results arrive as Strings. playHeGeZheng, freshOrderInfo and freshList carry
 * no data and act only as signals.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.ClothingAnnexBean;
import com.zaldelor.cashregister.bean.ClothingInformationBean;
import com.zaldelor.cashregister.bean.OrderInforListBean;
import com.zaldelor.cashregister.bean.OrderInformationBean;
import com.zaldelor.cashregister.bean.PackHeGeBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StrikeBean;

public interface PackPackagView extends BaseView {
    void loadReceipt(ReceiptBean bean);
    void loadFail(String tag);
    /**
     * Two boolean flags travel with the ClothingInformationBean, so the implementer can branch on
     * both without a second request.
     */
    void loadSearchProductInfoData(boolean isReclean, ClothingInformationBean bean,boolean isDisassembly);
    void loadSearchOrderData(OrderInformationBean bean);
    /**
     * Unlike loadFail, this failure carries an int type as well as the message.
     */
    void loadReworkFail(int type ,String bean);
    void loadReworkSucceed(String bean);
    void scanAnnexCodeData(ClothingAnnexBean clothingAnnex);
    void orderStoreScanCodeSuccess(OrderInforListBean bean);
    void loadStrikeSucceed(StrikeBean strikeBean);
    void stationStoreSuccess(PackHeGeBean heGeBean);
    void playHeGeZheng();
    void freshOrderInfo();
    /**
     * freshOrderInfo and freshList are separate, so the implementer can refresh the order header
     * and the list independently.
     */
    void freshList();
}
