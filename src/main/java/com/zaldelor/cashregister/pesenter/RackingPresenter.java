/*
 * Runs the shelving screen's server calls: looking up clothing by a scanned code, shelving one
 * item or a whole order, and fetching receipt data to print. Each method calls showLoading, sends
 * its parameters with an access token from Utils.getContext() or a passed Context through
 * Constant.createParameter, and registers an ApiCallback through addSubscription. A reply whose
 * httpCode is 200 goes to the matching RackingView method; any other code passes its message to
 * requestFailure, and onFinish hides the loading indicator.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BaseBean;
import com.zaldelor.cashregister.bean.OrderInformationBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.RackingView;

import java.util.HashMap;

public class RackingPresenter extends BasePresenter<RackingView>{

    public RackingPresenter(RackingView view) {
        // The methods below call mvpView without a null check, so they rely on the view attached
        // here.
        attachView(view);
    }
    /**
     * 获取衣物信息
     * */
    public void onRequestOrderInformation(String strCode) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The scanned code is sent unchanged as scanCode; on success the OrderInformationBean data
        // goes to requestSuccess.
        mHashMap.put("scanCode", strCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryOrderInfo(Constant.createParameter(mHashMap)), new ApiCallback<OrderInformationBean>() {
            @Override
            public void onSuccess(OrderInformationBean mModel) {
                if (mModel.getHttpCode() == 200) {
                    mvpView.requestSuccess(mModel.getData());
                } else {
                    mvpView.requestFailure(mModel.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /** 上架*/
    public void clothesShelf(String id, String shelfNo) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Shelves one item, naming the item id as "id" and the target shelf as "shelfNo".
        mHashMap.put("id", id);
        mHashMap.put("shelfNo", shelfNo);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.clothesShelf(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.clothesShelfSuccess();
                } else {
                    mvpView.requestFailure(data.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /** 上架处理*/
    public void clothesOrderShelf(String orderId, String stoerShelfNo) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",orderId);
        // This call shelves by order and sends the shelf number under the key "stoerShelfNo",
        // spelled as it stands. It reports the same clothesShelfSuccess as clothesShelf, so the
        // view cannot tell the two apart from the callback.
        mHashMap.put("stoerShelfNo", stoerShelfNo);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.clothesOrderShelf(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.clothesShelfSuccess();
                } else {
                    mvpView.requestFailure(data.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**
     *  打印小票
     * */
    public void printReceipt(Context context, String id) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Sends the same receipt request as QuiryDetailPesenter.printReceipt, but an error reply
        // goes to requestFailure instead of loadFail.
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadReceipt(model.getData());
                }else {
                    mvpView.requestFailure(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

}
