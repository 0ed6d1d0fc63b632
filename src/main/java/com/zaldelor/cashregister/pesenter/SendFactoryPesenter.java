/*
 * Presenter that sends batch requests for a SendFactoryView. Each method builds a string map of
 * request fields plus the saved access token, wraps it with Constant.createParameter, passes it to
 * an apiStores call and registers the result with addSubscription. In every callback an httpCode
 * of 200 sends the result to a view success method, and any other code passes the server message
 * to loadFail. Every method except the paged list brackets its request with showLoading and
 * hideLoading.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.bean.FactoryBatchBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.SendFactoryView;

import java.util.HashMap;

import rx.Observable;

public class SendFactoryPesenter extends BasePresenter<SendFactoryView> {
    /**
     * The view is attached here because every method reads mvpView without a null check.
     */
    public SendFactoryPesenter(SendFactoryView view) {
        attachView(view);
    }


    /**
     * Numbers are sent as decimal strings, so pageNum 2 and pageSize 20 go out as "2" and "20". No
     * loading dialog is opened here, and completion is reported through finishLoad instead of
     * hideLoading.
     */
    public void batchInList(Context mContext, int pageNum, int pageSize) {

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));

        //非轮询的请求
        addSubscription(apiStores.batchInList(Constant.createParameter(mHashMap)), new ApiCallback<BatchlistBean>() {
            @Override
            public void onSuccess(BatchlistBean model) {
                // Success is decided by the code carried in the response model. For example, a
                // model with code 401 sends its getMsg text to loadFail.
                if (model.getHttpCode() == 200) {
                    mvpView.loadSuccess(model.getData());
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.finishLoad();
            }
        });
    }


    /**
     * productIds is sent unchanged as orderProIds, so the caller must do any joining of several
     * ids. The created batch data goes to batchEntrySuccess.
     */
    public void batchInadd(Context mContext, String productIds) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProIds", productIds);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));

        //非轮询的请求
        addSubscription(apiStores.batchInadd(Constant.createParameter(mHashMap)), new ApiCallback<FactoryBatchBean>() {
            @Override
            public void onSuccess(FactoryBatchBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.batchEntrySuccess(model.getData());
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
     * id goes out as inId alongside orderProIds. The success reply carries no payload that is
     * used, so the view only gets moveSuccess.
     */
    public void BatchInReladd(Context mContext, String id, String orderProIds) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("inId", id);
        mHashMap.put("orderProIds", orderProIds);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        Observable<StringBean> Observable = apiStores.BatchInReladd(Constant.createParameter(mHashMap));
        addSubscription(Observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.moveSuccess();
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
     * The token is read through Utils.getContext rather than a passed Context, and the request
     * carries nothing else. Its result reaches the same batchEntrySuccess that batchInadd uses.
     */
    public void buildBatchInReladd(){

        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        Observable<FactoryBatchBean> Observable = apiStores.BuildaddAllBatchIn(Constant.createParameter(mHashMap));

        addSubscription(Observable, new ApiCallback<FactoryBatchBean>() {
            @Override
            public void onSuccess(FactoryBatchBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.batchEntrySuccess(model.getData());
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
     * Sends only the batch id and the token, unlike BatchInReladd, which also lists products.
     * Success is reported through moveSuccess with no data.
     */
    public void addAllProductBatch(String inId){

        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("inId", inId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        Observable<StringBean> Observable = apiStores.addAllProductBatchInRel(Constant.createParameter(mHashMap));

        addSubscription(Observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.moveSuccess();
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
