/*
 * Handles garments arriving at the shop for ArriveShopView, either by batch or by order. Most
 * methods take an isOrderEnter flag that picks both the key name and the endpoint: order mode
 * sends order keys to the order endpoints, and batch mode sends batch or outbound keys to the
 * receive endpoints. Each request adds the access token read from SaveParamets and goes through
 * Constant.createParameter and addSubscription. A body code of 200 sends data to the matching view
 * callback; any other code sends the server message to loadFail.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.ReceiveProClothingBean;
import com.zaldelor.cashregister.bean.ReceiveProListBean;
import com.zaldelor.cashregister.bean.ReceiveStoreBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.view.ArriveShopView;

import java.util.HashMap;

import rx.Observable;

public class ArriveShopPesenter extends BasePresenter<ArriveShopView> {

    public ArriveShopPesenter(ArriveShopView view){
        attachView(view);
    }
    /***
     * 批次到店
     */
    public void receiveStore(Context mContext, String batchCode, boolean isOrderEnter){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        Observable<ReceiveStoreBean> mObservable ;
        // Both branches produce a ReceiveStoreBean, so the view handles order and batch headers
        // the same way. The code is sent as orderNo in order mode and as batchCode otherwise.
        if(isOrderEnter){
            mHashMap.put("orderNo",batchCode);
            mObservable = apiStores.ordersInfo(Constant.createParameter(mHashMap));
        }else{
            mHashMap.put("batchCode",batchCode);
            mObservable = apiStores.receiveStore(Constant.createParameter(mHashMap));
        }
        addSubscription(mObservable, new ApiCallback<ReceiveStoreBean>() {
            @Override
            public void onSuccess(ReceiveStoreBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.loadReceiveSucceed(model.getData());
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /***
     *  获取商衣到店批次信息s
     */
    public void receiveProList(Context mContext, String outId, boolean isOrderEnter){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        Observable<ReceiveProListBean> mObservable ;
        // outId is sent as orderId to orderProList in order mode, and as outId to receiveProList
        // otherwise.
        if(isOrderEnter){
            mHashMap.put("orderId",outId);
            mHashMap.put("accessToken",SaveParamets.getToken(mContext));
            mObservable = apiStores.orderProList(Constant.createParameter(mHashMap));
        }else{
            mHashMap.put("outId",outId);
            mHashMap.put("accessToken",SaveParamets.getToken(mContext));
            mObservable = apiStores.receiveProList(Constant.createParameter(mHashMap));
        }

        addSubscription(mObservable, new ApiCallback<ReceiveProListBean>() {
            @Override
            public void onSuccess(ReceiveProListBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.loadReceiveProListSucceed(model.getData());
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /***
     *  扫码到店
     */
    public void clothingStore(Context mContext, String strClothcode){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        // The scanned code always goes to confirmClothingArrive; unlike its sibling methods, this
        // one has no isOrderEnter switch.
        mHashMap.put("scanCode",strClothcode);
        Observable<ReceiveProClothingBean> mObservable = apiStores.confirmClothingArrive(Constant.createParameter(mHashMap));
        addSubscription(mObservable, new ApiCallback<ReceiveProClothingBean>() {
            @Override
            public void onSuccess(ReceiveProClothingBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.loadClothingArriveSuccessd(model.getData());
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /***
     * 单个到店
     */
    public void confirmStore(Context mContext, ReceiveProListBean from, boolean isOrderEnter){
        mvpView.showLoading();
        // Raw HashMap, so the puts below are unchecked; the empty-string concatenation turns the
        // row's ids into text.
        HashMap mHashMap = new HashMap<String,String>();
        Observable<StringBean> mObservable ;
        // Order mode needs only the row id. Batch mode also sends outId and productId, taken from
        // the same row.
        if(isOrderEnter) {
            mHashMap.put("id", "" + from.getId());
            mHashMap.put("accessToken", SaveParamets.getToken(mContext));
            mObservable = apiStores.confirmStoreOrder(Constant.createParameter(mHashMap));
        }else{
            mHashMap.put("outId", "" + from.getOutId());
            mHashMap.put("id", "" + from.getId());
            mHashMap.put("productId", "" + from.getProductId());
            mHashMap.put("accessToken", SaveParamets.getToken(mContext));
            mObservable = apiStores.confirmStore(Constant.createParameter(mHashMap));

        }

        addSubscription(mObservable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode() == 200){
                    // The view gets back the same row object it passed in, with an empty message,
                    // so it can update that row directly.
                    mvpView.loadConfirmStoreSucceed("",from);
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /***
     * 全部到店
     */
    public void confirmAllStore(Context mContext, String orderId, boolean isOrderEnter){
        // There is no showLoading here, and onFinish calls allStoreFinish instead of hideLoading,
        // so the view tracks its own progress state for this action.
        HashMap<String,String> mHashMap = new HashMap<>();
        Observable<StringBean> mObservable ;
        // Uses the same endpoints as confirmStore but sends only the order or outbound key, with
        // no row id. For example, order mode with orderId 42 sends orderId 42 plus the token to
        // confirmStoreOrder.
        if(isOrderEnter) {
            mHashMap.put("orderId",orderId);
            mHashMap.put("accessToken", SaveParamets.getToken(mContext));
            mObservable = apiStores.confirmStoreOrder(Constant.createParameter(mHashMap));
        }else{
            mHashMap.put("outId",orderId);
            mHashMap.put("accessToken", SaveParamets.getToken(mContext));
            mObservable = apiStores.confirmStore(Constant.createParameter(mHashMap));
        }
        addSubscription(mObservable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.loadAallStore(model.getMsg());
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.allStoreFinish();
            }
        });
    }
    /***
     * 添加备注
     */

    public void addRemark(Context context, String id, final String remark){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("id",id);
        mHashMap.put("remark",remark);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.remark(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode() == 200){
                    // remark is final so this callback can return the submitted text together with
                    // the server message, and the view can show the new remark without reloading.
                    mvpView.loadAddRemark(model.getMsg(),remark);
                }else{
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
