/*
 * Declares the callbacks a saved-address list screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.AddressList;

import java.util.List;

public interface OftenPlaceView extends BaseView {
    void loadFail(String tag);
    void loadAddressSuccess(List<AddressList> addressLists);
    /**
     * Carries the AddressList item and its list position, so only that row needs refreshing.
     */
    void addressDefault(String tag, AddressList list, int pos);
    void deleteSuccess(AddressList list, String tag);
}
