/*
 * Declares the callbacks a stock-in screen implements, plus BaseView's loading methods. Copy,
 * modify, finish and delete results return an id String. Deletion and code binding also return the
 * affected StockinBean.ProListBean row. Receipts, payment status, mark printing, logistics cities
 * and photo lists each arrive as their own bean or list.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.MarkprintBean;
import com.zaldelor.cashregister.bean.MercCityBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StockinBean;

import java.util.ArrayList;
import java.util.List;

public interface StockinView extends BaseView {
    void loadFail(String err);
    void getDataSuccess(StockinBean bean);
    void copySuccess(String id);
    void modifySuccess(String id);
    void finishStorageSucceed(String id);
    void loadReceipt(ReceiptBean bean2);
    void logisticsSuccess(List<MercCityBean> datas);
    void updateFactorySucceed(String datas);
    /**
     * Gets both the id and the removed row, so the implementer can drop that row from its list
     * directly.
     */
    void deleteStockInSuccess(String id, StockinBean.ProListBean item);
    void marKprintSucceed(MarkprintBean bean);
    void bindCodeSucceed(StockinBean.ProListBean item);
    void loadPayStatus(PayInfoBean payInfoBean);
    void allmarKprintSucceed(AllMarkprintBean markprintBean);
    /**
     * Passes a message String with the photo list, so a result can carry both data and an error
     * text.
     */
    void photoListSucceed(ArrayList<ProductRelImgBean> list, String err);
    void washingSucceed();
}
