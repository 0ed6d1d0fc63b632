/*
 * Unlike most views here, does not extend BaseView, so implementers supply only
 * showPositionFragment, given a fragment index and a type.
 */
package com.zaldelor.cashregister.view;

public interface ArriveShopHomeView {
    void showPositionFragment(int indexFragment, int type);
}
