/*
 * Presenter for the order-taking screen: each public method sends one request built from a scanned
 * or RFID value plus the stored access token, and routes the reply to the attached
 * CreateOrdersView. Every call follows the same pattern: show loading, fill a HashMap, wrap it
 * with Constant.createParameter, and pass the call and an ApiCallback to addSubscription. On
 * success, an httpCode of 200 chooses a view success method; any other code sends the server
 * message to loadFail. Loading is hidden in onFinish. The view must be attached through the
 * constructor before any method runs, since every path uses mvpView.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.ReadBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.ThreadUtils;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.CreateOrdersView;

import java.util.HashMap;

public class CreateOrdersPesenter extends BasePresenter<CreateOrdersView> {

    /**
     * Attaches the view at construction, so mvpView is already set for every later request.
     */
    public CreateOrdersPesenter(CreateOrdersView view) {
        attachView(view);
    }

    /**
     * 下单
     *
     * @param searchValue 扫码/rfid返回的curCode
     */
    public void placeOrderData(final Context context, final String searchValue) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The scanned code goes under the key "key" here, while the other requests use "scanCode",
        // "searchValue" or "rfidSecret" for their input.
        mHashMap.put("key", searchValue);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.placeOrder(Constant.createParameter(mHashMap)), new ApiCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean model) {
                mvpView.hideLoading();
                if (model.getHttpCode() == 200) {
                    // searchValue is handed back alongside the model, so the view gets the code
                    // that produced this order.
                    mvpView.loadOrderSuccess(model,searchValue);
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * @param context
     * 扫码
     * @param searchValue
     */
    public void clothginQuirydetail(final Context context, final String searchValue) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", searchValue);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.clothginQuirydetail(Constant.createParameter(mHashMap)), new ApiCallback<ClothginQuiryBean>() {
            @Override
            public void onSuccess(ClothginQuiryBean model) {

                if (model.getHttpCode() == 200) {
                    // Only the data payload is passed on, together with the scanned value that was
                    // queried.
                    mvpView.loadClothingSuccess(model.getData(), searchValue);
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });
    }

    /**
     * @param context
     * 扫码取衣服
     * @param searchValue
     */
    public void takeUserClothing(final Context context, final String searchValue) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("searchValue", searchValue);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.takeUserClothing(Constant.createParameter(mHashMap)), new ApiCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean model) {

                if (model.getHttpCode() == 200) {
                    // Reuses loadOrderSuccess, so a take-clothing reply reaches the view through
                    // the same callback as a placed order.
                    mvpView.loadOrderSuccess(model, searchValue);
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**
     * @param  rfidSecret rfid
     */
    public void rfidSecret(final String rfidSecret) {

        // The whole request, including showLoading, is posted to the UI thread, because
        // showLoading touches the view and Android view work belongs on that thread; this lets the
        // method be called from any thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvpView.showLoading();
                HashMap<String, String> mHashMap = new HashMap<>();
                mHashMap.put("rfidSecret", rfidSecret);
                // There is no Context parameter here, so the token is read through
                // Utils.getContext().
                mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
                addSubscription(apiStores.rfidSecret(Constant.createParameter(mHashMap)), new ApiCallback<ReadBean>() {
                    @Override
                    public void onSuccess(ReadBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.loadRfrdSuccess(model);
                        } else {
                            mvpView.loadFail(model.getMsg());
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

}
