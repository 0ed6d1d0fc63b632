/*
 * Sends a recharge of a given amount for one member from the member-details tab, showing loading
 * first and hiding it in onFinish. A body httpCode of 200 passes the server message to
 * rechargeSucceed, and any other code passes it to loadFault.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.view.VipDetailsTabView;

import java.util.HashMap;

public class VipDetailsTabPesenter extends BasePresenter<VipDetailsTabView> {
    private boolean isloaderr;

    public VipDetailsTabPesenter(VipDetailsTabView view) {
        attachView(view);
    }

    /**
     * amount is sent exactly as the caller's string; no parsing or range check happens here.
     */
    public void confirmRecharge(Context mContext, String userId, String amount) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("amount", amount);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.confirmRecharge(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.rechargeSucceed(model.getMsg());
                else mvpView.loadFault(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
