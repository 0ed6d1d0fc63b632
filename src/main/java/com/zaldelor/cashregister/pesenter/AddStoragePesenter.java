/*
 * Sends stock-in changes to the server for AddStorageView: one method saves a new or edited
 * stock-in record, and the other marks a stock-in as complete. Both show the loading indicator and
 * pass the caller's map through Constant.createParameter. When the body code is 200 the server
 * message goes to loadSuccess, otherwise to loadFail, and onFinish hides the indicator.
 */
package com.zaldelor.cashregister.pesenter;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BaseBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.view.AddStorageView;

import java.util.HashMap;

import rx.Observable;

public class AddStoragePesenter extends BasePresenter<AddStorageView> {
    public AddStoragePesenter(AddStorageView view){
        attachView(view);
}
    /***
     * 新增或编辑入库情况
     */
    public void stockInUpdate(HashMap mHashMap){

        mvpView.showLoading();
        Observable<BaseBean> observable  = apiStores.stockInUpdate(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                // The same msg field feeds both outcomes, so the view shows the server's text
                // whether or not the save worked.
                if(model.getHttpCode() == 200){
                    mvpView.loadSuccess(model.getMsg());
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
     * 完成入库
     */
    public void finishstockIn(HashMap mHashMap){

        mvpView.showLoading();
        // The caller's map is sent as it is; choosing which keys identify the stock-in record is
        // left to the caller.
        Observable<BaseBean> observable  = apiStores.finishstockIn(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.loadSuccess(model.getMsg());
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
