/*
 * Declares what an account-login screen must implement: a login result as AccountLoginBean, a
 * failure tag, a TokenBean result, and BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.AccountLoginBean;
import com.zaldelor.cashregister.bean.TokenBean;

public interface AccountLoginView extends BaseView{
    void loadloginSucceed(AccountLoginBean bean);

    void loadFailure(String tag);

    void appSecretSucceed(TokenBean bean);
}
