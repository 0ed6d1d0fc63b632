/*
 * Presenter that runs WeChat and Alipay order payments, member top-ups and two lookups for the
 * attached QuiltSweepView. Each public method builds a parameter map that includes the stored
 * access token and passes it through Constant.createParameter. It then picks a WeChat or Alipay
 * endpoint on apiStores and registers the call with addSubscription. Callbacks treat a
 * response-body httpCode of 200 as success and hand the data or message to a view method; onFinish
 * hides any loading indicator the method showed. The direct top-up is two chained calls: createPay
 * returns a trade sequence, which useRechargePay then submits together with the payment code.
 */
package com.zaldelor.cashregister.pesenter;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.QuiltSweepView;

import java.util.HashMap;

import rx.Observable;

/**
 * Every request method reads mvpView, so the view must already be attached, which the constructor
 * guarantees.
 */
public class QuiltSweepPesenter extends BasePresenter<QuiltSweepView> {

    public QuiltSweepPesenter(QuiltSweepView view) {
        attachView(view);
    }

    /**
     * 日志用的参数副本，去掉令牌和付款码
     */
    private static String loggable(HashMap params) {
        // Works on a copy, so the caller's map keeps the token and payment code while the logged
        // string lacks them; for example, {orderId=7, accessToken=T} logs as {orderId=7}.
        HashMap copy = new HashMap<>(params);
        copy.remove("accessToken");
        copy.remove("authCode");
        return copy.toString();
    }

    /**
     * 扫码支付，生成二维码
     *
     * @param orderId
     * @param balance
     * @param isWeChat
     * @param cpnRelId
     */
    public void wxUnifiedOrder(String orderId, final String balance, final boolean isWeChat, boolean isUseUPay, String cpnRelId) {
        // The indicator shown here is hidden by this request's onFinish.
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // The flag picks one of two keys: with it, groupCardType is sent and the balance argument
        // is ignored; without it, balance is sent. The two keys never appear together.
        if (isUseUPay){
            mHashMap.put("groupCardType", "41");
        }else {
            mHashMap.put("balance", balance);
        }
        // The coupon id is added only when CheckUtils reports it as non-empty, so a blank
        // selection sends no cpnRelId key.
        if (!CheckUtils.isEmpty(cpnRelId)) {//优惠卷
            mHashMap.put("cpnRelId", cpnRelId);
        }
        // The token is read from SaveParamets on every call, so a token saved later is picked up
        // by the next request.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        Observable<BalanceBean> mobservable;
        // Both endpoints receive the same map; isWeChat only chooses which API is called.
        if (isWeChat) {
            mobservable = apiStores.wxUnifiedOrder(Constant.createParameter(mHashMap));
        } else {
            mobservable = apiStores.aliUnifiedOrder(Constant.createParameter(mHashMap));
        }
        // Logging goes through loggable, so the access token does not appear in this line.
        L.i("mHashMap=" + loggable(mHashMap));
        addSubscription(mobservable, new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                // Success is judged by the httpCode field in the body. A non-200 reply goes to
                // scanPayMicroFail, unlike the loadFail used by the other methods.
                if (model.getHttpCode() == 200) {
                    mvpView.loadQRCodeData(model.getData());
                } else {
                    mvpView.scanPayMicroFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 扫码支付 查询状态
     *
     * @param seq
     */
    public void queryStatusBySeq(final String seq) {
        // Shows no loading indicator and has an empty onFinish, so calling it leaves the indicator
        // as it was. It sends only the sequence and token, with no WeChat or Alipay branch.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("seq", seq);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryStatusBySeq(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                // The returned data goes to queryStatusData, and a non-200 message goes to
                // loadFail.
                if (model.getHttpCode() == 200) {
                    mvpView.queryStatusData(model.getData());
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 支付完解锁订单
     *
     * @param orderId
     */
    public void unlockOrder(String orderId) {
        // Shows no indicator, and reports the outcome only as unlockOrderData or unlockOrderFail,
        // without passing the server message to the view.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.unlockOrderData();
                } else {
                    mvpView.unlockOrderFail();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * 扫码枪支付
     *
     * @param orderId
     * @param balance     实付金额
     * @param paymentCode 微信和支付宝的付款码
     * @param isWeChat
     * @param cpnRelId    被选中的优惠卷ID
     */
    public void wxMicroPay(String orderId, final String balance, String paymentCode, final boolean isWeChat, boolean isUseUPay, String cpnRelId) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // The scanned payment code travels under authCode, which is one of the two keys loggable
        // strips before logging.
        mHashMap.put("authCode", paymentCode);
        if (!CheckUtils.isEmpty(cpnRelId)) {//优惠卷
            mHashMap.put("cpnRelId", cpnRelId);
        }
        // Same key rule as the QR-code order flow: groupCardType replaces balance when the U-pay
        // flag is set.
        if (isUseUPay){
            mHashMap.put("groupCardType", "41");//代表只选择了U付余额
        }else {
            mHashMap.put("balance", balance);
        }
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        Observable<StringBean> mobservable;
        if (isWeChat) {//微信支付
            mobservable = apiStores.wxMicroPay(Constant.createParameter(mHashMap));
        } else {//支付宝支付
            mobservable = apiStores.aliMicroPay(Constant.createParameter(mHashMap));
        }
        L.i("mHashMap=" + loggable(mHashMap));
        addSubscription(mobservable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // On success the view receives the response message, not a data object, through
                // loadPayData.
                if (model.getHttpCode() == 200) {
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
     * 被扫接口
     *
     * @param authCode
     * @param amount
     * @param isWeChat
     */
    public void wxMicroRecharge(String userId, String amount, String authCode, String withActive, final boolean isWeChat) {
        // Top-ups are keyed by userId rather than orderId. The amount goes through
        // DecimalUtil.multiply before sending, whereas order payments send balance exactly as
        // given.
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        // withActive is forwarded unchanged; this method does not read or validate it.
        mHashMap.put("amount", DecimalUtil.multiply(amount));
        mHashMap.put("authCode", authCode);
        mHashMap.put("withActive", withActive);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        Observable<StringBean> mobservable;
        if (isWeChat) {//微信支付
            mobservable = apiStores.wxMicroRecharge(Constant.createParameter(mHashMap));
        } else {//支付宝支付
            mobservable = apiStores.aliMicroRecharge(Constant.createParameter(mHashMap));
        }
        L.i("mHashMap=" + loggable(mHashMap));
        addSubscription(mobservable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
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
     * 生成二维码
     *
     * @param userId
     * @param balance
     * @param withActive
     * @param isWeChat
     */
    public void quiltRecharge(String userId, String balance, String withActive, final boolean isWeChat) {
        // Sends the same fields as wxMicroRecharge except authCode. A 200 reply yields QR-code
        // data for loadQRCodeData instead of a payment message.
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();
        // The amount is converted with DecimalUtil.multiply here as well, so both top-up flows
        // send the converted value.
        mHashMap.put("amount", DecimalUtil.multiply(balance));
        mHashMap.put("userId", userId);
        mHashMap.put("withActive", withActive);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        Observable<BalanceBean> mobservable;
        if (isWeChat) {
            mobservable = apiStores.wxRecharge(Constant.createParameter(mHashMap));
        } else {
            mobservable = apiStores.aliRecharge(Constant.createParameter(mHashMap));
        }
        L.i("mHashMap=" + loggable(mHashMap));
        addSubscription(mobservable, new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadQRCodeData(model.getData());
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
     * @param authCode        微信和支付宝的付款码
     * @param userId          用户ID
     * @param amount          金额
     * @param isWeChat        是否是微信支付
     * @param isMasterScanner 是否是主扫支付
     */
    public void wxAirectMicroRecharge(final String authCode, String userId, String amount, String withActive, boolean isWeChat, boolean isMasterScanner) {
        // The first of two chained requests: this one creates the trade, and useRechargePay then
        // charges it.
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("amount", DecimalUtil.multiply(amount));
        mHashMap.put("withActive", withActive);
        mHashMap.put("payMethod", isWeChat ? "1" : "4");//1：微信 4：支付宝
        mHashMap.put("payType", isMasterScanner ? "MICROPAY" : "NATIVE");//MICROPAY：被扫NATIVE ：主扫
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        L.i("mHashMap=" + loggable(mHashMap));
        // createPay gets one map for both wallets. The wallet is told apart by payMethod and the
        // scan mode by payType, not by choosing a different endpoint.
        addSubscription(apiStores.createPay(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    // The trade sequence comes from the response data and is paired with the
                    // captured authCode. This is why authCode is final: the anonymous callback
                    // needs it.
                    useRechargePay(model.getData().getTradeSeq(), authCode);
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
     * Public, so it can also be called directly with a known trade sequence. tradeSeq is final
     * because the callback passes it back to userRechargeData with the result.
     */
    public void useRechargePay(final String tradeSeq, String authCode) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();

        // Only the sequence, the payment code and the token are sent; amount and user are not
        // repeated, since the trade created by createPay already holds them.
        mHashMap.put("tradeSeq", tradeSeq);
        mHashMap.put("authCode", authCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        L.i("mHashMap=" + loggable(mHashMap));
        addSubscription(apiStores.userRechargePay(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {//充值成功
                    mvpView.userRechargeData(model.getData(), tradeSeq);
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
     * @param useid 被锁定的用户ID
     */
    public void userinfoData(String useid) {
        // The user id is sent under the key id, and the reply is parsed as UserInfoBean.UserBean.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", useid);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userInfoDetail(Constant.createParameter(mHashMap)), new ApiCallback<UserInfoBean.UserBean>() {
            @Override
            public void onSuccess(UserInfoBean.UserBean model) {
                if (model.getHttpCode() == 200) {
                    // Only the data part of a 200 reply reaches userinfoSucced; any other code
                    // sends the message to loadFail.
                    mvpView.userinfoSucced(model.getData());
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
