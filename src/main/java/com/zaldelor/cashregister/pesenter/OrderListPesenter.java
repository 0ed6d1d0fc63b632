/*
 * Loads one page of order-list results from the server and hands them to the attached view. The
 * constructor attaches the view, and takeList builds a string parameter map that carries the saved
 * access token. The map goes through Constant.createParameter and is registered with
 * addSubscription together with a callback. That callback routes the reply to loadSuccess or
 * loadFail by its httpCode.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.OrdersList;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.view.OrderlistView;

import java.util.HashMap;

public class OrderListPesenter extends BasePresenter<OrderlistView> {

    public OrderListPesenter(OrderlistView view) {
        attachView(view);
    }

    /**
     * The int paging arguments are turned into strings by concatenating them with "", so pageNum 2
     * is sent as "2".
     */
    public void takeList(Context mContext, final String searchValue, String userId, int pageNum, int pageSize) {

        L.i("searchValue=" + searchValue);
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("searchValue", searchValue);
        mHashMap.put("userId", userId);
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));

        addSubscription(apiStores.takeList(Constant.createParameter(mHashMap)), new ApiCallback<OrdersList>() {
            @Override
            public void onSuccess(OrdersList model) {
                // Only httpCode 200 counts as success. Any other code passes the server message to
                // loadFail.
                if (model.getHttpCode() == 200) {
                    mvpView.loadSuccess(model.getData());
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            // The finish hook does nothing, so this view is not told when the request ends.
            @Override
            public void onFinish() {

            }
        });
    }

}
