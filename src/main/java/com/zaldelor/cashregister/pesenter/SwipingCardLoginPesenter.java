/*
 * Presenter for the card-swipe login screen, with two requests that report to
 * SwipingCardLoginView. appSecretData fetches a token using an empty map wrapped by
 * Constant.firstParameter, while swipingCardlogin sends the card's rfidSecret through
 * Constant.createParameter with no access token. Both show loading first, pass the result on when
 * httpCode is 200, send the message to loadFailure otherwise, and hide loading in onFinish.
 */
package com.zaldelor.cashregister.pesenter;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.AccountLoginBean;
import com.zaldelor.cashregister.bean.TokenBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.ThreadUtils;
import com.zaldelor.cashregister.view.SwipingCardLoginView;

import java.util.HashMap;

public class SwipingCardLoginPesenter extends BasePresenter<SwipingCardLoginView> {

    private boolean isloaderr;

    public SwipingCardLoginPesenter(SwipingCardLoginView view) {
        attachView(view);
    }

     /**
         * 暗证获取参数*
         */
     public void appSecretData() {
         // The whole setup is posted through ThreadUtils.runOnUiThread, so showLoading and the
         // subscription start from the UI thread even when this is called from elsewhere.
         ThreadUtils.runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 mvpView.showLoading();
                 isloaderr = false;
                 HashMap<String,String> mHashMap = new HashMap<>();
                 addSubscription(apiStores.getToken(Constant.firstParameter(mHashMap)),new ApiCallback<TokenBean>() {
                     @Override
                     public void onSuccess(TokenBean model) {
                         if (model.getHttpCode() == 200) {
                             // The whole TokenBean is passed on rather than its data field.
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
         });
    }

    //刷卡登入
    public void swipingCardlogin(String rfidSecret){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("rfidSecret", rfidSecret);
        addSubscription(apiStores.swipingCardlogin(Constant.createParameter(mHashMap)),new ApiCallback<AccountLoginBean>() {
            @Override
            public void onSuccess(AccountLoginBean model) {
                if (model.getHttpCode() == 200) {
                    // Here the inner data bean is unwrapped first, and only that is given to
                    // loadloginSucceed.
                    AccountLoginBean mitem = model.getData();
                    mvpView.loadloginSucceed(mitem);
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

}
