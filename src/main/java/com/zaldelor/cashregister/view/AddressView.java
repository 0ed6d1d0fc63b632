/*
 * Declares the callbacks an address screen implements for region data, address saving and
 * failures, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.addressBean;

import java.util.ArrayList;

public interface AddressView extends BaseView {
    /**
     * The lists grow deeper step by step: two flat addressBean lists, then district strings nested
     * one level, then street strings nested two levels.
     */
    void cityDataSucceed(ArrayList<addressBean> arrayList, ArrayList<addressBean> cityList, ArrayList<ArrayList<String> > district, ArrayList<ArrayList<ArrayList<String> > > street);
    void addressDataSucceed();
    void editAddressSucceed(String tag);
    void addressDataFailure(String tag);
}
