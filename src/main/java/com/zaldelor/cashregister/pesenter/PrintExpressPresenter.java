/*
 * Fetches addresses and order details, changes an order's delivery mode, assigns a shipping record
 * and prints shipping labels for the PrintExpressView attached in the constructor. Each method
 * builds a string map with the accessToken from Utils.getContext(), sends it through
 * Constant.createParameter and addSubscription, and treats only httpCode 200 as success, with
 * other codes going to requestFailure. expressDetail is the exception: it sends its result to
 * PrinterHelper instead of the view and reports no failure message.
 */
package com.zaldelor.cashregister.pesenter;

import android.text.TextUtils;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.BaseBean;
import com.zaldelor.cashregister.bean.OrderInformationBean;
import com.zaldelor.cashregister.bean.PrintExpressBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.printer.PrinterHelper;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.PrintExpressView;

import java.util.ArrayList;
import java.util.HashMap;

public class PrintExpressPresenter extends BasePresenter<PrintExpressView> {
    public PrintExpressPresenter(PrintExpressView view) {
        super.attachView(view);
    }

    public void getAddressRequest(String userId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userAddress(Constant.createParameter(mHashMap)), new ApiCallback<AddressList>() {
            @Override
            public void onSuccess(AddressList model) {
                if (model.getHttpCode() == 200) {
                    // getData() is cast to ArrayList, so it must be an ArrayList at runtime, or a
                    // ClassCastException is thrown.
                    ArrayList<AddressList> mAddressList = (ArrayList<AddressList>) model.getData();
                    mvpView.addressDataSucceed(mAddressList);
                } else {
                    mvpView.requestFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }


    public void updateSendAddress(String orderId, int sendMode, String addressId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", orderId);
        // sendMode is sent as its decimal string, so 2 becomes "2".
        mHashMap.put("sendMode", sendMode + "");
        // addressId is sent only when sendMode is 2; for example, sendMode 1 sends only id,
        // sendMode "1" and accessToken, and the addressId argument is ignored.
        if (sendMode == 2)
            mHashMap.put("addressId", addressId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.updateSendAddress(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.updateSendAddressSuccess();
                } else {
                    mvpView.requestFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }


    public void onRequestOrderInformation(String strCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The scanned code is sent as scanCode to queryOrderInfo, and the order data goes to
        // requestSuccess.
        mHashMap.put("scanCode", strCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        addSubscription(apiStores.queryOrderInfo(Constant.createParameter(mHashMap)), new ApiCallback<OrderInformationBean>() {
            @Override
            public void onSuccess(OrderInformationBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.requestSuccess(model.getData());
                } else {
                    mvpView.requestFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 快递单打印-发货网点使用
     */
    public void expressInfoAssignSend(String orderId, String parcelCnt, String weight) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("parcelCnt", parcelCnt);
        mHashMap.put("weight", weight);
        // type is always "SF" here, so this call never asks for another carrier.
        mHashMap.put("type", "SF");
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        addSubscription(apiStores.expressInfoAssignSend(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // On success the data is turned into a String with toString() and handed on;
                    // hideLoading is not called on this path.
                    mvpView.expressInfoAssignSendSuccess(model.getData().toString());
                } else {
                    mvpView.requestFailure(model.getMsg());
                    // hideLoading is called here on failure because onFinish below is empty.
                    mvpView.hideLoading();
                }
            }

            // Being empty, onFinish leaves hiding the indicator after a successful reply to the
            // view.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 顺丰标签打印
     */
    public void expressDetail(int parcelCnt, String weight, String expressNo, String orderNo) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        // Only one key is sent: expressNo when it is non-empty, otherwise orderNo; for example
        // expressNo "" with orderNo "A1" sends orderNo=A1, and TextUtils.isEmpty treats null the
        // same as "".
        mHashMap.put(!TextUtils.isEmpty(expressNo) ? "expressNo" : "orderNo",
                TextUtils.isEmpty(expressNo) ? orderNo : expressNo);
        addSubscription(apiStores.expressDetail(Constant.createParameter(mHashMap)), new ApiCallback<PrintExpressBean>() {
            @Override
            public void onSuccess(PrintExpressBean model) {
                // A non-200 reply gives the view no message; the only effect is hideLoading in
                // onFinish.
                if (model.getHttpCode() == 200) {
                    PrinterHelper mPrinterHelper = PrinterHelper.getInstance();
                    // The label is printed through the PrinterHelper singleton with the caller's
                    // parcelCnt and weight plus the returned data, not through the view.
                    mPrinterHelper.printShunFengTsc244(parcelCnt, weight, model.getData());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });

    }
}
