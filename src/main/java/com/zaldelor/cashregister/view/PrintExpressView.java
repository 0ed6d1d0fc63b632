/*
 * Declares the callbacks an express-printing screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.OrderInformationBean;

import java.util.ArrayList;

public interface PrintExpressView extends BaseView {
    void addressDataSucceed(ArrayList<AddressList> addressLists);
    void updateSendAddressSuccess();
    /**
     * An order lookup returns an OrderInformationBean, while failures arrive through
     * requestFailure as a tag.
     */
    void requestSuccess(OrderInformationBean informationBean);
    void requestFailure(String tag);
    void expressInfoAssignSendSuccess(String data);
}
