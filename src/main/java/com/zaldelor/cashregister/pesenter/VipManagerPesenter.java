/*
 * Loads the lookup data for the member-management screen: member groups, member levels and the
 * default group list. It also creates new groups. Each method shows loading, sends the access
 * token from the given Context through Constant.createParameter, and hides loading in onFinish. A
 * body httpCode other than 200 sends the message to loadFailure.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.bean.VipGroupBean;
import com.zaldelor.cashregister.bean.VipLeverBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.view.VipManagerView;

import java.util.HashMap;

public class VipManagerPesenter extends BasePresenter<VipManagerView> {

    public VipManagerPesenter(VipManagerView view) {
        attachView(view);
    }

    /**
     * Passes the group data from a 200 response straight to loadvipGroupSucceed without changing
     * it.
     */
    public void vipUserGroupData(Context mContext) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.vipUserGroup(Constant.createParameter(mHashMap)), new ApiCallback<VipGroupBean>() {
            @Override
            public void onSuccess(VipGroupBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.loadvipGroupSucceed(model.getData());
                else mvpView.loadFailure(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Before handing the level list to the view, inserts a made-up entry at index 0 that has a
     * fixed label meaning all levels and an empty id. The list shown therefore always starts with
     * that choice. The server's list is changed in place, so the view receives that same list
     * object with the extra first element.
     */
    public void vipUserLever(Context mContext) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.vipUserLever(Constant.createParameter(mHashMap)), new ApiCallback<VipLeverBean>() {
            @Override
            public void onSuccess(VipLeverBean model) {
                if (model.getHttpCode() == 200) {
                    VipLeverBean.ListBean item = new VipLeverBean.ListBean();
                    item.setName("所有等级");
                    item.setId("");
                    model.getData().getList().add(0, item);
                    mvpView.loadvipLeverSucceed(model.getData().getList());
                } else mvpView.loadFailure(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * name is final because the callback uses it. On 200 the new group is built locally from the
     * requested name and the id the server returns in data, rather than read back from the server.
     * That group is passed to buildGroupingSucceed.
     */
    public void buildGrouping(Context mContext, final String name) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("name", name);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.buildGrouping(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    VipGroupBean mitem = new VipGroupBean();
                    mitem.setName(name);
                    mitem.setId(model.getData());
                    mvpView.buildGroupingSucceed(mitem);
                } else mvpView.loadFailure(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Calls the alldefauldGroup endpoint, not the vipUserGroup endpoint that vipUserGroupData
     * uses, and passes the data payload to loadAllSserGroupSucceed.
     */
    public void allSserGroup(Context mContext) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.alldefauldGroup(Constant.createParameter(mHashMap)), new ApiCallback<VipGroupBean>() {
            @Override
            public void onSuccess(VipGroupBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadAllSserGroupSucceed(model.getData());
                } else mvpView.loadFailure(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
