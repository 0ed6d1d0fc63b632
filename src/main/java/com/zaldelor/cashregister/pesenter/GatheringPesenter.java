/*
 * Presenter for the checkout screen: it loads the payment configuration, the customer's balance
 * and usable coupons, applies a coupon, opens an order for collection, prints a receipt and
 * performs payment. Lookups report back through GatheringView methods, with loadFail on any
 * non-200 httpCode. The two payment methods behave differently. They broadcast success as a
 * PayEvent PAY_SUCCEED instead of calling the view, and they show errors as a toast via T.show
 * rather than loadFail. Every request shows loading first, adds the access token read through a
 * Context, and hides loading in onFinish.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.GatheringView;

import java.util.HashMap;

public class GatheringPesenter extends BasePresenter<GatheringView> {

    public GatheringPesenter(GatheringView view) {
        attachView(view);
    }

    /**
     * 获取支付方式配置
     */
    public void getPaymentConfig() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.getPaymentConfig(Constant.createParameter(mHashMap)), new ApiCallback<PayInfoBean>() {
            @Override
            public void onSuccess(PayInfoBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.rechargeShowswitch(model.getData());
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
     * 根据客户ID获取账户余额
     */
    public void userExtbalance(String userId, final boolean isfirstload) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userExtbalance(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    // isfirstload is not sent to the server; it is only carried through to
                    // useBalanceData, so the view gets the flag back with the balance.
                    mvpView.useBalanceData(model.getData(), isfirstload);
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
     * 查询可用优惠券列表
     */
    public void couponList(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The coupon list is scoped to the order id alone; no customer id is sent.
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.couponList(Constant.createParameter(mHashMap)), new ApiCallback<Coupons>() {
            @Override
            public void onSuccess(Coupons model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadCouponList(model.getData());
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
     * 使用优惠券
     */
    public void userCouponInfo(String orderId, final Coupons mCoupons) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // The coupon's own id is sent as relId, and the same Coupons object the caller passed in
        // is handed back to userCouponSucceed.
        mHashMap.put("relId", mCoupons.getId());
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userCouponInfo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.userCouponSucceed(mCoupons);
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
     * 确认付款
     *
     * @param orderId
     * @param balance   金额
     * @param isUseUPay 是否银行卡支付
     * @param cpnRelId  优惠券ID
     */
    public void confirmPay(String orderId, final int balance, boolean isUseUPay, String cpnRelId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // The coupon is optional: when CheckUtils.isEmpty reports cpnRelId empty, no cpnRelId key
        // is sent.
        if (!CheckUtils.isEmpty(cpnRelId)) {
            mHashMap.put("cpnRelId", cpnRelId);
        }
        // Card payment and balance are exclusive. When isUseUPay is true, a fixed groupCardType is
        // sent and balance is left out. Otherwise the integer balance goes as a string; for
        // example, 1500 becomes "1500".
        if (isUseUPay) {
            mHashMap.put("groupCardType", "41");
        } else {

            mHashMap.put("balance", balance + "");
        }
        // Logged before the token is added, so the log line holds only the order, coupon and
        // payment fields.
        L.i("confirmPay=" + mHashMap.toString());
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.confirmPay(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    // The balance passed in by the caller, not a value from the reply, travels
                    // with the success event.
                    PayEvent.postHasData(PayEvent.Message.PAY_SUCCEED, balance);
                } else {
                    // Failure appears as a toast, not through loadFail, so the view's failure
                    // callback does not run for payments.
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 余额付款
     *
     * @param orderId
     * @param cpnRelId
     */
    public void balancePay(String orderId, String cpnRelId) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        if (!CheckUtils.isEmpty(cpnRelId)) {
            mHashMap.put("cpnRelId", cpnRelId);
        }
        // As in confirmPay, logging comes before adding the token, so the token is not in the
        // logged map.
        L.i("balancePay=" + mHashMap.toString());
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.balancePay(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    PayEvent.postHasData(PayEvent.Message.PAY_SUCCEED, R.id.balance);
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 收款/线下收款
     *
     * @param orderid
     */
    public void gathering(final String orderid) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", orderid);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.gathering(Constant.createParameter(mHashMap)), new ApiCallback<PayInfoBean>() {
            @Override
            public void onSuccess(PayInfoBean model) {
                if (model.getHttpCode() == 200) {
                    PayInfoBean mPayInfoBean = model.getData();
                    // The requested order id is set on the returned bean, so the view receives it
                    // together with the payment info.
                    mPayInfoBean.setOrderId(orderid);
                    mvpView.payInfoData(mPayInfoBean);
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
     * 打印小票
     *
     * @param context
     * @param id
     */
    public void printReceipt(Context context, String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The id parameter is sent under orderId. Unlike the other requests here, this one reads
        // the token from the caller's Context.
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
