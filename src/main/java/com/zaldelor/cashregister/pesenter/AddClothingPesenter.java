/*
 * Fetches the lists a user picks from when adding a clothing item (projects, services, add-on
 * processes, brands, colors, flaws and wash-effect names) and passes each result to the attached
 * AddClothingView. Every method builds its request from the caller's map through
 * Constant.createParameter and subscribes through addSubscription. When the response body carries
 * code 200, the data goes to getProjectSuccess, or to getSearchDataSuccess for a search; any other
 * code sends the server message to loadFail. The four methods that take isSearch share the
 * isShowLoad flag, so the full loading indicator is used only until the first of their requests
 * finishes, and later ones end with finishLoadMore.
 */
package com.zaldelor.cashregister.pesenter;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.AddClothingItem;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.view.AddClothingView;

import java.util.HashMap;

import rx.Observable;

public class AddClothingPesenter extends BasePresenter<AddClothingView>{
    public static final int PROJECT = 0; //项目
    public static final int SERVICE = 2; //服务
    public static final int ANNEX   = 3; //附加工艺
    public static final int COLOR   = 4; //新增颜色
    public static final int FLAW    = 5; //新增瑕疵
    public static final int AFTER_WASHING_EFFECT = 6; //新增水洗效果名称
    public static final int BRAND   = 7; //新增品牌
    public static final int ATTACH  = 8;
    /**
     * Shared by productBrand, productAfterWashingEffect, productFlaws and productColors. It starts
     * true, and the first of their requests to reach onFinish sets it false. Nothing in this class
     * sets it back, so for the rest of this presenter's life later pages and searches skip
     * showLoading and close with finishLoadMore. If two of these calls start before either one
     * finishes, both show the indicator: the first to finish hides it, and the second calls
     * finishLoadMore.
     */
    private boolean isShowLoad = true;
    public AddClothingPesenter(AddClothingView view){
        attachView(view);
    }

    /***
     * 获取项目列表
     */
    public void projectData(HashMap mHashMap){

        // Loading is shown every time here, unlike the shared-flag lists below, and onFinish hides
        // it again.
        mvpView.showLoading();
        Observable<AddClothingItem> observable  = apiStores.project(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                // The check is on the code inside the response body, not on the transport status;
                // any other value shows the server's msg through loadFail.
                if(model.getHttpCode() == 200){
                    mvpView.getProjectSuccess(model.getData());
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
     * 获取附加工艺列表
     */
    public void productAddService(HashMap mHashMap){

        mvpView.showLoading();
        // Same flow as projectData but against the productAddService endpoint. The result goes
        // through the same getProjectSuccess callback, so the view has to know which list it
        // requested.
        Observable<AddClothingItem> observable  = apiStores.productAddService(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                if(model.getHttpCode() == 200){
                    mvpView.getProjectSuccess(model.getData());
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
     * 获取品牌列表
     */
    public void productBrand(HashMap mHashMap,boolean isSearch ){
        // Read when the call starts, while onFinish reads the field again when the request ends.
        // Any other shared-flag request that finishes in between changes what this one does at the
        // end.
        if(isShowLoad) {
            mvpView.showLoading();
        }
        Observable<AddClothingItem> observable  = apiStores.productBrand(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                if(model.getHttpCode() == 200){
                    // isSearch decides which view callback gets the list: false goes to
                    // getProjectSuccess and true goes to getSearchDataSuccess.
                    if(!isSearch) {
                        mvpView.getProjectSuccess(model.getData());
                    }else{
                        mvpView.getSearchDataSuccess(model.getData());
                    }
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Trace: on the first call the flag is true, so showLoading runs, then here
                // hideLoading runs and the flag becomes false. On the second call showLoading is
                // skipped and this branch falls through to finishLoadMore.
                if(isShowLoad) {
                    mvpView.hideLoading();
                    isShowLoad = false;
                }else{
                    mvpView.finishLoadMore();
                }
            }
        });
    }
    /***
     * 获取服务列表
     */
    public void productService(HashMap mHashMap){

        mvpView.showLoading();
        // Same unconditional show-and-hide pattern as projectData, against the productService
        // endpoint.
        Observable<AddClothingItem> observable  = apiStores.productService(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                if(model.getHttpCode() == 200){
                    mvpView.getProjectSuccess(model.getData());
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
     * 新增效果名称数据
     */
    public void productAfterWashingEffect(HashMap mHashMap, boolean isSearch){
        if(isShowLoad) {
            mvpView.showLoading();
        }
        // Same pattern as productBrand, against productEffect. Because it shares isShowLoad, a
        // brand request that already finished makes this request skip the loading indicator.
        Observable<AddClothingItem> observable  = apiStores.productEffect(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                if(model.getHttpCode() == 200){
                    if(!isSearch) {
                        mvpView.getProjectSuccess(model.getData());
                    }else{
                        mvpView.getSearchDataSuccess(model.getData());
                    }
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                if(isShowLoad) {
                    mvpView.hideLoading();
                    isShowLoad = false;
                }else{
                    mvpView.finishLoadMore();
                }
            }
        });
    }
    /***
     * 新增瑕疵数据
     */
    public void productFlaws(HashMap mHashMap, boolean isSearch){
        if(isShowLoad) {
            mvpView.showLoading();
        }
        // Flaw list, with the same isSearch routing and shared-flag handling as productBrand.
        Observable<AddClothingItem> observable  = apiStores.productFlaw(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                if(model.getHttpCode() == 200){
                    if(!isSearch) {
                        mvpView.getProjectSuccess(model.getData());
                    }else{
                        mvpView.getSearchDataSuccess(model.getData());
                    }
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                if(isShowLoad) {
                    mvpView.hideLoading();
                    isShowLoad = false;
                }else{
                    mvpView.finishLoadMore();
                }
            }
        });
    }
    /***
     * 新增颜色数据
     */
    public void productColors(HashMap mHashMap,boolean isSearch){
        if(isShowLoad) {
            mvpView.showLoading();
        }
        // Color list, with the same isSearch routing and shared-flag handling as productBrand.
        Observable<AddClothingItem> observable  = apiStores.productColor(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                if(model.getHttpCode() == 200){
                    if(!isSearch) {
                        mvpView.getProjectSuccess(model.getData());
                    }else{
                        mvpView.getSearchDataSuccess(model.getData());
                    }
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                if(isShowLoad) {
                    mvpView.hideLoading();
                    isShowLoad = false;
                }else{
                    mvpView.finishLoadMore();
                }
            }
        });
    }

    public void productAnnex(HashMap mHashMap){

        mvpView.showLoading();
        // Add-on process list, shown and hidden unconditionally like projectData, with the result
        // delivered through getProjectSuccess.
        Observable<AddClothingItem> observable  = apiStores.productAnnex(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                if(model.getHttpCode() == 200){
                    mvpView.getProjectSuccess(model.getData());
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
