/*
 * Drives a member-creation screen: it loads the member level list, then the default-price groups,
 * then the user groups, and finally submits a new member. The three loads run as a chain, each
 * started from the previous request's onFinish, so the one showLoading in vipUserLever is matched
 * by the hideLoading at the end of vipUserGroupData. Every response is judged by its httpCode: 200
 * counts as success, and any other code passes the server message to loadFailure.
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
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.CreateVipView;

import java.util.HashMap;

public class BuiltVipPesenter extends BasePresenter<CreateVipView> {

    public BuiltVipPesenter(CreateVipView createVipView) {
        attachView(createVipView);
    }


    /**
     * Starts the loading chain. Calling requestAllDefaultGroup or vipUserGroupData directly skips
     * this showLoading, while vipUserGroupData still hides the indicator when it finishes.
     */
    public void vipUserLever(Context mContext) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.vipUserLever(Constant.createParameter(mHashMap)), new ApiCallback<VipLeverBean>() {
            @Override
            public void onSuccess(VipLeverBean model) {
                if (model.getHttpCode() == 200) {
                    // A placeholder level with an empty id is inserted at index 0. A server list
                    // of three levels therefore reaches the view as four entries, with the
                    // placeholder first.
                    VipLeverBean.ListBean item = new VipLeverBean.ListBean();
                    item.setName("所有等级");
                    item.setId("");
                    model.getData().getList().add(0, item);
                    mvpView.loadVipLeverSucceed(model.getData().getList());
                } else {
                    mvpView.loadFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Chaining from onFinish rather than from the 200 branch lets the group requests
                // go ahead even when the level response carried an error code.
                requestAllDefaultGroup();
            }
        });

    }

    //查询所有默认价格会员组
    public void requestAllDefaultGroup() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.alldefauldGroup(Constant.createParameter(mHashMap)), new ApiCallback<VipGroupBean>() {
            @Override
            public void onSuccess(VipGroupBean model) {
                if (model.getHttpCode() == 200) {
                    // An empty group list is not forwarded, so loadAllPacketSucceed is never
                    // called with nothing in it.
                    if (!CheckUtils.isEmpty(model.getData())) {
                        mvpView.loadAllPacketSucceed(model.getData());
                    }

                } else {
                    mvpView.loadFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                //请求用户组
                vipUserGroupData();
            }
        });

    }

    // 请求服务器返回用户组数据
    public void vipUserGroupData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.vipUserGroup(Constant.createParameter(mHashMap)), new ApiCallback<VipGroupBean>() {
            @Override
            public void onSuccess(VipGroupBean model) {
                if (model.getHttpCode() == 200) {
                    if (!CheckUtils.isEmpty(model.getData())) {
                        mvpView.loadvipGroupSucceed(model.getData());
                    }

                } else {
                    mvpView.loadFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // End of the three-request chain, where the indicator raised in vipUserLever is
                // cleared.
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Unlike the loading requests, no accessToken is added here. Whatever the buildMember endpoint
     * needs must already be in the caller's map.
     */
    public void saveViPName(HashMap mHashMap) {
        mvpView.showLoading();
        addSubscription(apiStores.buildMember(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                mvpView.hideLoading();
                if (model.getHttpCode() == 200) {
                    mvpView.buildUserSucceed();
                } else {
                    mvpView.loadFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

}
