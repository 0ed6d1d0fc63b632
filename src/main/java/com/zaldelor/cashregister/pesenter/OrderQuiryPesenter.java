/*
 * Drives the order query screen. It fetches paged order lists, voids an order with a remark, adds
 * a remark, fetches receipt data and updates an order's factory transaction number. Each method
 * builds a string map that includes the saved access token and wraps it with
 * Constant.createParameter. It then subscribes with an ApiCallback. An httpCode of 200 routes the
 * reply to a view method specific to that action, and any other code sends the server message to
 * loadFail. The four action methods call showLoading before the request and hideLoading in
 * onFinish. The list fetch instead ends with finishLoad.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.OrderQuiryTabeleBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.OrderQuiryView;

import java.util.HashMap;

public class OrderQuiryPesenter extends BasePresenter<OrderQuiryView> {

    public OrderQuiryPesenter(OrderQuiryView view) {
        attachView(view);
    }

    /**
     * searchValue must not be null, because isEmpty is called on it before anything is sent. For
     * example, searchValue "A12" with dates "2020-01-01" and "2020-01-31" sends both dates as
     * empty strings.
     */
    public void qrderQuiryData(Context context, int page, int pagesize, String startCreateTime, String endCreateTime, String payStatus, String statusVal, String searchValue) {

        HashMap<String, String> mHashMap = new HashMap<>();
        // A search value overrides the date range
        if (!searchValue.isEmpty()) {
            startCreateTime = "";
            endCreateTime = "";
        }
        mHashMap.put("startCreateTime", startCreateTime);
        mHashMap.put("endCreateTime", endCreateTime);
        mHashMap.put("payStatus", payStatus);
        mHashMap.put("statusVal", statusVal);
        // Page numbers are sent as text, so page 3 becomes "3".
        mHashMap.put("pageNum", page + "");
        mHashMap.put("pageSize", pagesize + "");
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        mHashMap.put("searchValue", searchValue);
        addSubscription(apiStores.qrderQuiry(Constant.createParameter(mHashMap)), new ApiCallback<OrderQuiryTabeleBean>() {
            @Override
            public void onSuccess(OrderQuiryTabeleBean model) {
                if (model.getHttpCode() == 200) {
                    // The view receives both the rows and the total page count, which lets it
                    // decide whether more pages can be loaded.
                    mvpView.getDataSuccess(model.getData().getList(), model.getData().getPages());
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // This request never calls showLoading, so its finish hook calls finishLoad rather
                // than hideLoading.
                mvpView.finishLoad();
            }
        });
    }

    /**
     * Sends the order id and remark to the orderInfoDestroy endpoint. On success it passes only
     * the server message to the view.
     */
    public void orderInfoDestroy(Context context, String id, String remark) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("remark", remark);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.orderInfoDestroy(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadOrderInfoDestroy(model.getMsg());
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
     * Takes the same id, remark and token parameters as orderInfoDestroy but sends them to the
     * remark endpoint. Success is reported through loadAddRemark.
     */
    public void addRemark(Context context, String id, String remark) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("remark", remark);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.remark(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadAddRemark(model.getMsg());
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

    public void printReceipt(Context context, String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // This endpoint takes the order id under the key "orderId", not "id".
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadReceipt(model.getData());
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
     * The parameters are final because the callback uses them after the request returns. The token
     * is read through Utils.getContext because no Context is passed in.
     */
    public void updateFactoryTransNo(final OrderQuiryTabeleBean.ListBean mListData, final String transNo) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", mListData.getId());
        mHashMap.put("transNo", transNo);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.updateFactoryTransNo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The local list item is changed only after the server returns 200. The same
                    // updated object is then given to the view, so its row shows the new number.
                    mListData.setFactoryTransNo(transNo);
                    mvpView.updateFactorySucceed(mListData);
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
