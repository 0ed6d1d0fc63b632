/*
 * Performs actions on one clothing item from its details screen: taking it out, sending it back to
 * the factory, and fetching the receipt of its order. Each method builds a map with an id and the
 * stored access token, shows the loading indicator, and hides it again in onFinish. A 200 httpCode
 * goes to loadSuccess or loadReceipt, and any other code sends the server message to loadFail.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BaseBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.view.ClothingDetailsView;

import java.util.HashMap;

public class ClothingDetailsPesenter extends BasePresenter<ClothingDetailsView> {

    public ClothingDetailsPesenter(ClothingDetailsView mClothingDetailsView) {
        attachView(mClothingDetailsView);
    }

    //取衣
    public void stockOut(Context mContext, String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.stockOut(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // stockOut and stockRework both report success through the same loadSuccess
                    // callback, carrying only the server message. The view therefore cannot tell
                    // from the call alone which action finished.
                    mvpView.loadSuccess(model.getMsg());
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

    //返厂
    public void stockRework(Context mmContext, String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(mmContext));
        addSubscription(apiStores.stockRework(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadSuccess(model.getMsg());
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

    //查询小票
    public void printReceipt(Context context, String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Here the id argument is sent under the orderId key, whereas the other two methods send
        // theirs under id.
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadReceipt(model.getData());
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
