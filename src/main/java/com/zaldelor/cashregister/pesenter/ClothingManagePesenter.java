/*
 * Backs the clothing management screen. It loads the factories and item states, fetches pages of
 * the clothing list, looks up an item from a scanned code, binds a code to an item, and fetches
 * label print data. Each request adds the stored access token to its parameter map and hands it to
 * addSubscription with a callback. That callback checks for httpCode 200 before calling the
 * matching ClothingManageView method, and otherwise passes the server message to loadFail. Every
 * request except the list query brackets itself with showLoading and hideLoading; the list query
 * ends in finishload instead.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.ClothIngManageBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.ClothingFactoryBean;
import com.zaldelor.cashregister.bean.ClothingStateBean;
import com.zaldelor.cashregister.bean.MarkprintBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.ClothingManageView;

import java.util.HashMap;

public class ClothingManagePesenter extends BasePresenter<ClothingManageView> {
    private boolean isloaderr;

    public ClothingManagePesenter(ClothingManageView mClothingManageView) {
        attachView(mClothingManageView);
    }


    //获取门店下的所有工厂
    public void factorymerc() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.factorymerc(Constant.createParameter(mHashMap)), new ApiCallback<ClothingFactoryBean>() {
            @Override
            public void onSuccess(ClothingFactoryBean model) {
                if (model.getHttpCode() == 200) {
                    // The factory list is forwarded exactly as returned, with no emptiness check.
                    mvpView.factorySucceed(model.getData());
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

    //查询所有状态
    public void orderProductRel() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        addSubscription(apiStores.orderProductRel(Constant.createParameter(mHashMap)), new ApiCallback<ClothingStateBean>() {
            @Override
            public void onSuccess(ClothingStateBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.clothingState(model.getData());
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

    //绑定码
    public void bindCode(ClothIngManageBean.ListBean item, String bindCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The numeric item id is turned into a string because the parameter map is typed to hold
        // strings only.
        mHashMap.put("id", String.valueOf(item.getId()));
        mHashMap.put("bindCode", bindCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.bindCode(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The caller's own item object is updated with the new code only after the
                    // server accepts it. That same object is handed back to bindMarkSucceed, so
                    // the caller's copy reflects the binding without a reload.
                    item.setBindCode(bindCode);
                    mvpView.bindMarkSucceed(item);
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

    //查询所有衣物列表
    public void clothingProList(int page, int pagesize, String startCreateTime, String endCreateTime, String factoryId, String proStatusVal, String searchValue) {
        // Every filter is put into the map even when null or empty; how such values are read is
        // left to the server. Page numbers become strings by concatenation, so page 2 with
        // pagesize 20 is sent as the strings 2 and 20.
        HashMap mHashMap = new HashMap();
        mHashMap.put("startDate", startCreateTime);
        mHashMap.put("endDate", endCreateTime);
        mHashMap.put("factoryId", factoryId);
        mHashMap.put("proStatusVal", proStatusVal);
        mHashMap.put("pageNum", page + "");
        mHashMap.put("pageSize", pagesize + "");
        mHashMap.put("keywords", searchValue);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.clothingProList(Constant.createParameter(mHashMap)), new ApiCallback<ClothIngManageBean>() {
            @Override
            public void onSuccess(ClothIngManageBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.clothIngTable(model.getData());
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // List pages never show the loading indicator. finishload is called from onFinish
                // instead, whatever the response code.
                mvpView.finishload();
            }
        });
    }

    //扫码查询衣物详情
    public void clothginQuirydetail(Context context, String phone) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The phone argument carries the scanned code and is sent under the scanCode key.
        mHashMap.put("scanCode", phone);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.clothginQuirydetail(Constant.createParameter(mHashMap)), new ApiCallback<ClothginQuiryBean>() {
            @Override
            public void onSuccess(ClothginQuiryBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.clothingDetailsSuccess(model.getData());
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

    //打印标签
    public void printWash(Context context, String orderProId) {

        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProId", orderProId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.printWash(Constant.createParameter(mHashMap)), new ApiCallback<MarkprintBean>() {
            @Override
            public void onSuccess(MarkprintBean model) {
                if (model.getHttpCode() == 200) {
                    // The label data is only handed to marKprintSucceed; producing the printout is
                    // left to the view.
                    mvpView.marKprintSucceed(model.getData());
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
