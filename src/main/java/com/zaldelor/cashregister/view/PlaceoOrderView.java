/*
 * Declares the callbacks an order-placing screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.serviceTimeBean;

import java.util.ArrayList;

public interface PlaceoOrderView extends BaseView {
    /**
     * Service times arrive as an ArrayList of serviceTimeBean.ListBean rows and addresses as an
     * ArrayList of AddressList.
     */
    void serviceTimeSucceed(ArrayList<serviceTimeBean.ListBean> timeBeans);
    void addressDataSucceed(ArrayList<AddressList> addressLists);
    void orderInfoAddSucceed(String tag);
    void loadFail(String tag);
}
