/*
 * Presenter for scan-to-pay. wxMicroPay sends an order id, an amount and the customer's payment
 * code, then passes the reply message to MainSweepView or reports failure through loadFail. The
 * amount arrives as a decimal string in yuan and is converted to whole fen before sending.
 * queryStatusBySeq sends a seq together with the access token.
 */
package com.zaldelor.cashregister.pesenter;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.MainSweepView;

import java.util.HashMap;

public class MainSweepPesenter extends BasePresenter<MainSweepView> {

    public MainSweepPesenter(MainSweepView view) {
        attachView(view);
    }

    /**
     * 微信支付
     * @param orderId  订单ID
     * @param balance  支付金额
     * @param paymentCode  微信认证码（打开微信二维码中的一串数字）
     */
    public void wxMicroPay(String orderId, String balance, String paymentCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",orderId);
        // 元转分，四舍五入避免浮点误差
        mHashMap.put("balance", String.valueOf((int) Math.round(Double.valueOf(balance) * 100)));
        mHashMap.put("authCode",paymentCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.wxMicroPay(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // On success the view gets the server's msg text rather than a data object.
                    mvpView.loadPayData(model.getMsg());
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
     * 刷新支付状态
     */
    public void queryStatusBySeq(String seq) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("seq", seq);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryStatusBySeq(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {

                }
            }

            @Override
            public void onFinish() {

            }
        });
    }



}
