/*
 * Presenter for a customer's frequent addresses: it fetches the list, deletes one address and
 * marks one as default, reporting each result to OftenPlaceView. AddressList serves both as the
 * reply wrapper and as the element type of the list it carries. The delete and default calls hand
 * the original item, and for default its list position, back to the view along with the server
 * message, so the view receives the entry that was acted on. Any non-200 httpCode ends in loadFail
 * with the server message.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.OftenPlaceView;

import java.util.HashMap;
import java.util.List;

public class OftenPlacePesenter extends BasePresenter<OftenPlaceView> {

    public OftenPlacePesenter(OftenPlaceView view) {
        attachView(view);
    }

    /**
     * 常用地址
     */
    public void getAddressRequest(final Context mContext, final String useid) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The user id is sent under userId; the token comes from the caller's Context, while the
        // other two methods use Utils.getContext().
        mHashMap.put("userId", useid);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.userAddress(Constant.createParameter(mHashMap)), new ApiCallback<AddressList>() {
            @Override
            public void onSuccess(AddressList model) {
                if (model.getHttpCode() == 200) {
                    // getData here yields a list of the same AddressList type that wraps the
                    // reply.
                    List<AddressList> mAddressList = model.getData();
                    mvpView.loadAddressSuccess(mAddressList);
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
     * 删除常客地址
     *
     * @param item
     */
    public void addressDelete(final AddressList item) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Only the address id is sent; item itself is kept in the callback and returned to
        // deleteSuccess.
        mHashMap.put("id", item.getId());
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.addressDelete(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.deleteSuccess(item, model.getMsg());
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
     * 设置默认常客地址
     *
     * @param defaultitem
     * @param pos
     */
    public void addressDefault(final AddressList defaultitem, final int pos) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", defaultitem.getId());
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.updateDefault(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                mvpView.showLoading();
                if (model.getHttpCode() == 200) {
                    // Passes the server msg, the item and pos back to the view; pos is never sent
                    // to the server.
                    mvpView.addressDefault(model.getMsg(), defaultitem, pos);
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
