/*
 * Presenter that loads statistics for a StatisticDetailsView through six request methods. Each
 * method shows the loading indicator, fills a map with dateType, date and the access token, sends
 * it through Constant.createParameter to one apiStores endpoint, and registers the call with
 * addSubscription. statisticAnalysis, queryReport and revenueCnt also send the store id from
 * SaveParamets; reportTradeOrder, reportTradeRecharge and revenueRecharge do not. A response whose
 * httpCode is 200 goes to that method's own view callback, any other code goes to loadFail, and
 * every onFinish hides the indicator.
 */
package com.zaldelor.cashregister.pesenter;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BusinessBean;
import com.zaldelor.cashregister.bean.ChageInfoBean;
import com.zaldelor.cashregister.bean.PieBean;
import com.zaldelor.cashregister.bean.RevenueCntBean;
import com.zaldelor.cashregister.bean.SummaryBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.StatisticDetailsView;

import java.util.HashMap;

public class StatisticDetailsPesenter extends BasePresenter<StatisticDetailsView> {

    /**
     * The view is attached at construction because each method calls mvpView directly, starting
     * with showLoading.
     */
    public StatisticDetailsPesenter(StatisticDetailsView view){
        attachView(view);
    }

    /**
     * dateType and date are passed through unchecked, so their format must already match what the
     * endpoint expects. On success, model.getData() goes to businessSuccess.
     */
    public void statisticAnalysis(String dateType, String date){

        mvpView.showLoading();

        // The token is read before the map is built so it can be added after the log line below.
        String token=SaveParamets.getToken(Utils.getContext());

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("storeId", SaveParamets.getStoreId());
        mHashMap.put("dateType", dateType);
        mHashMap.put("date", date);
        // logged before the access token is added so the token stays out of the log
        L.i("mHashMap="+mHashMap);
        mHashMap.put("accessToken", token);

        addSubscription(apiStores.statisticAnalysis(Constant.createParameter(mHashMap)), new ApiCallback<BusinessBean>() {
            @Override
            public void onSuccess(BusinessBean model) {
                // Only a code of exactly 200 counts as success. A body code of 500, for example,
                // sends its getMsg text to loadFail while onFinish still hides the indicator.
                if (model.getHttpCode() == 200) {
                    mvpView.businessSuccess(model.getData());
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
     * Sends the same four fields as statisticAnalysis but with no log line, because the token goes
     * into the map together with the other fields. The summary data is passed to SummarySuccess.
     */
    public void queryReport(String dateType, String date) {

        mvpView.showLoading();

        String token=SaveParamets.getToken(Utils.getContext());

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("storeId", SaveParamets.getStoreId());
        mHashMap.put("dateType", dateType);
        mHashMap.put("date", date);
        mHashMap.put("accessToken", token);


        addSubscription(apiStores.queryReport(Constant.createParameter(mHashMap)), new ApiCallback<SummaryBean>() {
            @Override
            public void onSuccess(SummaryBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.SummarySuccess(model.getData());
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
     * Unlike the first two methods, this one passes the whole RevenueCntBean to RevenueSucceed
     * rather than getData(), so the view reads what it needs from the full model.
     */
    public void revenueCnt(String dateType, String date) {

        mvpView.showLoading();

        String token=SaveParamets.getToken(Utils.getContext());

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("storeId", SaveParamets.getStoreId());
        mHashMap.put("dateType", dateType);
        mHashMap.put("date", date);
        mHashMap.put("accessToken", token);

        addSubscription(apiStores.revenueCnt(Constant.createParameter(mHashMap)), new ApiCallback<RevenueCntBean>() {
            @Override
            public void onSuccess(RevenueCntBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.RevenueSucceed(model);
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
     * The map holds only dateType, date and accessToken, with no storeId. The PieBean data goes to
     * orderPieSucceed.
     */
    public void reportTradeOrder(String dateType, String date) {

        mvpView.showLoading();

        String token=SaveParamets.getToken(Utils.getContext());

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("dateType", dateType);
        mHashMap.put("date", date);
        mHashMap.put("accessToken", token);

        addSubscription(apiStores.reportTradeOrder(Constant.createParameter(mHashMap)), new ApiCallback<PieBean>() {
            @Override
            public void onSuccess(PieBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.orderPieSucceed(model.getData());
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
     * Builds the same three-field request and uses the same PieBean type as reportTradeOrder. Only
     * the endpoint and the callback differ, so the view tells the two pie results apart by whether
     * chagePieSucceed or orderPieSucceed is called.
     */
    public void reportTradeRecharge(String dateType, String date) {

        mvpView.showLoading();

        String token=SaveParamets.getToken(Utils.getContext());

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("dateType", dateType);
        mHashMap.put("date", date);
        mHashMap.put("accessToken", token);

        addSubscription(apiStores.reportTradeRecharge(Constant.createParameter(mHashMap)), new ApiCallback<PieBean>() {
            @Override
            public void onSuccess(PieBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.chagePieSucceed(model.getData());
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
     * Uses the same three fields as the pie methods, but, as in revenueCnt, the whole
     * ChageInfoBean is handed to ChageInfoBeanSucceed rather than its data.
     */
    public void revenueRecharge(String dateType, String date) {

        mvpView.showLoading();

        String token=SaveParamets.getToken(Utils.getContext());

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("dateType", dateType);
        mHashMap.put("date", date);
        mHashMap.put("accessToken", token);

        addSubscription(apiStores.revenueRecharge(Constant.createParameter(mHashMap)), new ApiCallback<ChageInfoBean>() {
            @Override
            public void onSuccess(ChageInfoBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.ChageInfoBeanSucceed(model);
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
