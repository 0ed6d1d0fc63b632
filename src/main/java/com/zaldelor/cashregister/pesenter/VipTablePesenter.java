/*
 * Supplies the member table screen with a paged, filterable member list, the recharge table and
 * recharge confirmation. Each call packs its fields, together with the access token from the given
 * Context, through Constant.createParameter. A body httpCode of 200 counts as success, and other
 * codes' messages go to loadFault. The paged list ends with finishLoad rather than hideLoading and
 * never shows loading itself. The other two methods show and hide the loading indicator.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.bean.VipTableBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.view.VipTableView;

import java.util.HashMap;

public class VipTablePesenter extends BasePresenter<VipTableView> {

    public VipTablePesenter(VipTableView view) {
        attachView(view);
    }

    /**
     * Page numbers become strings by concatenation, so pageNum 2 and pageSize 20 are sent as "2"
     * and "20". groupId, cardId and searchValue are put as given, so a null filter is stored as a
     * null value in the map. The map is raw-typed, so the compiler does not check its value types.
     */
    public void getViPTabData(Context mContext, int pageNum, int pageSize, String groupId, String cardId, String searchValue) {
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("groupId", groupId);
        mHashMap.put("cardId", cardId);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        mHashMap.put("searchValue", searchValue);
        addSubscription(apiStores.viplist(Constant.createParameter(mHashMap)), new ApiCallback<VipTableBean>() {
            @Override
            public void onSuccess(VipTableBean model) {
                if (model.getHttpCode() == 200) {
                    VipTableBean mData = model.getData();
                    // Passes the rows and the pages value, both read from the same data object.
                    mvpView.loadVipTableSucceed(mData.getList(), mData.getPages());
                } else mvpView.loadFault(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.finishLoad();
            }
        });
    }

    /**
     * Matches UserInfoPesenter.queryRechargeList, except that a non-200 message goes to loadFault.
     */
    public void queryRechargeList(Context mContext) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.queryRechargeList(Constant.createParameter(mHashMap)), new ApiCallback<RechargeBean>() {

            @Override
            public void onSuccess(RechargeBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.rechargeTableSucceed(model.getData());
                else mvpView.loadFault(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Matches VipDetailsTabPesenter.confirmRecharge. Success passes the server message, not data,
     * to rechargeSucceed, and amount is sent as given.
     */
    public void confirmRecharge(Context mContext, String userId,String amount) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("amount",amount);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.confirmRecharge(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.rechargeSucceed(model.getMsg());
                else mvpView.loadFault(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
