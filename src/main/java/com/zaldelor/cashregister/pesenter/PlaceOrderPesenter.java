/*
 * Loads service-time options and the user's addresses and submits a new order for the
 * PlaceoOrderView attached in the constructor. Each call sends its fields through
 * Constant.createParameter and addSubscription, and only an httpCode of 200 reaches the view's
 * success method; any other code passes msg to loadFail.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.bean.serviceTimeBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.view.PlaceoOrderView;

import java.util.ArrayList;
import java.util.HashMap;

public class PlaceOrderPesenter extends BasePresenter<PlaceoOrderView> {
    public PlaceOrderPesenter(PlaceoOrderView view) {
        attachView(view);
    }

    /**
     * No showLoading is called here, but onFinish still calls hideLoading, so this call can hide
     * an indicator that another request put up.
     */
    public void serviceTimeData(Context mContext) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        // type is always "1" for this query.
        mHashMap.put("type", "1");
        addSubscription(apiStores.serviceTime(Constant.createParameter(mHashMap)), new ApiCallback<serviceTimeBean>() {
            @Override
            public void onSuccess(serviceTimeBean model) {
                if (model.getHttpCode() == 200) {
                    // The list is taken from getData().getList(), one level deeper than the other
                    // replies.
                    mvpView.serviceTimeSucceed(model.getData().getList());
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

    public void getAddressRequest(Context mContext, String useid) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", useid);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.userAddress(Constant.createParameter(mHashMap)), new ApiCallback<AddressList>() {
            @Override
            public void onSuccess(AddressList model) {
                if (model.getHttpCode() == 200) {
                    // getData() is cast to ArrayList, so at runtime it must be an ArrayList, or
                    // the cast throws ClassCastException.
                    ArrayList<AddressList> mAddressList= (ArrayList<AddressList>) model.getData();
                    mvpView.addressDataSucceed(mAddressList);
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
     * The caller's raw map is sent as it is; nothing, not even the accessToken, is added here,
     * unlike the other two methods.
     */
    public void orderInfoAddRequest(HashMap mHashMap) {
        mvpView.showLoading();
        addSubscription(apiStores.orderInfoAdd(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.orderInfoAddSucceed(model.getData());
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
}
