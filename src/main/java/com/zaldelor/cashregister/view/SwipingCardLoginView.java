/*
 * Declares the same three methods as AccountLoginView for a card-swipe login screen, with matching
 * parameter types.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.AccountLoginBean;
import com.zaldelor.cashregister.bean.TokenBean;

public interface SwipingCardLoginView extends BaseView {
    void loadloginSucceed(AccountLoginBean bean);

    void loadFailure(String tag);

    void appSecretSucceed(TokenBean bean);
}
