/*
 * Drives login through the attached AccountLoginView. One request fetches a TokenBean using a
 * parameter map that starts empty. The other posts the account and a salted, hashed password. Both
 * requests go through addSubscription with an ApiCallback. Each shows loading before it is sent
 * and hides it in onFinish. Only httpCode 200 counts as success.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.AccountLoginBean;
import com.zaldelor.cashregister.bean.TokenBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CipherUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.AccountLoginView;

import java.util.HashMap;

public class AccountLoginPesenter extends BasePresenter<AccountLoginView> {
    private boolean isloaderr;
    public AccountLoginPesenter(AccountLoginView view) {
        attachView(view);
    }
    public void appSecretData() {
        mvpView.showLoading();
        isloaderr=false;
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        // Constant.firstParameter fills in whatever base parameters the token call needs, since
        // the map passed in is empty.
        addSubscription(apiStores.getToken(Constant.firstParameter(mHashMap)), new ApiCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.appSecretSucceed(model);
                } else {
                    mvpView.loadFailure(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    public void loginRequest(Context _mActivity,String account,String password){
        mvpView.showLoading();
        // The sign is read from saved preferences, so it must already be stored before login, or
        // the hash is salted with whatever that getter returns.
        String sign=SaveParamets.getsaveloginSign(_mActivity);
        HashMap  mHashMap=new HashMap<>();
        mHashMap.put("account",account);
        // The sent value is md5(md5(password) + sign). The inner digest has the saved sign
        // appended, and the result is hashed again.
        mHashMap.put("password", CipherUtils.md5(CipherUtils.md5(password)+sign));
        addSubscription(apiStores.login(Constant.createParameter(mHashMap)), new ApiCallback<AccountLoginBean>() {
            @Override
            public void onSuccess(AccountLoginBean model) {
                if (model.getHttpCode() == 200) {
                    AccountLoginBean mitem=model.getData();
                    mvpView.loadloginSucceed(mitem);
                } else {
                    // A failed login only shows a toast. Unlike appSecretData, the view gets no
                    // failure callback.
                    T.show(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
