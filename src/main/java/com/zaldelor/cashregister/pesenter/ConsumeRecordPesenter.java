/*
 * Loads a member's coupons, trade records and recharge records. All three requests send the userId
 * and the stored access token, the two record queries add pageNum and pageSize, and none of them
 * shows a loading indicator. A 200 httpCode passes the data to the matching load method, and any
 * other code sends the server message to loadFail. Each callback's onFinish calls loadload.
 */
package com.zaldelor.cashregister.pesenter;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.RechargeRecordBean;
import com.zaldelor.cashregister.bean.TradeRecordBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.ConsumeRecordView;

import java.util.HashMap;

public class ConsumeRecordPesenter extends BasePresenter<ConsumeRecordView> {

    public ConsumeRecordPesenter(ConsumeRecordView mConsumeRecordView) {
        attachView(mConsumeRecordView);
    }

    //查询优惠卷
    public void couponInfoList(String userId) {
        // Unlike the two record queries, no pageNum or pageSize is sent for coupons.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.couponInfoList(Constant.createParameter(mHashMap)), new ApiCallback<Coupons>() {
            @Override
            public void onSuccess(Coupons model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadCouponsData(model.getData());

                } else {
                    mvpView.loadFail(model.getMsg());
                }

            }

            @Override
            public void onFinish() {
                mvpView.loadload();
            }
        });

    }

    //查询交易记录
    public void tradeOrder(String userId, int pageNum, int pageSize) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("userId", userId);
        // Page values are sent as strings, so pageNum 3 with pageSize 10 goes out as 3 and 10.
        // Which rows that covers depends on the server's page numbering.
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        addSubscription(apiStores.tradeOrder(Constant.createParameter(mHashMap)), new ApiCallback<TradeRecordBean>() {
            @Override
            public void onSuccess(TradeRecordBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadtradeOrderData(model.getData());
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // loadload is the shared end signal for all three queries, so a view that runs
                // several of them gets one call per finished request.
                mvpView.loadload();
            }
        });
    }

    //查询充值记录
    public void userRecharge(String userId, int pageNum, int pageSize) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("userId", userId);
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userRecharge(Constant.createParameter(mHashMap)), new ApiCallback<RechargeRecordBean>() {
            @Override
            public void onSuccess(RechargeRecordBean model) {
                if (model.getHttpCode() == 200) {
                    // Recharge records come back through their own loadRechargeData callback,
                    // separate from trade records, even though both queries send the same userId
                    // and paging keys.
                    mvpView.loadRechargeData(model.getData());
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.loadload();
            }
        });
    }
}
