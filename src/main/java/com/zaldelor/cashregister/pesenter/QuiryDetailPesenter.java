/*
 * Runs the order-detail screen's server calls: viewing an order and its clothing progress,
 * payments, pickup, completion, receipts, tagging, delivery mode, rework, returns to the workshop,
 * destruction, refunds and tracking numbers. Each public method fills a map with its own
 * parameters plus the access token read through SaveParamets, wraps it with
 * Constant.createParameter, and hands the matching apiStores observable to addSubscription with an
 * ApiCallback. A response whose httpCode field is 200 goes to one specific QuiryDetailView method;
 * any other code sends the server message to loadFail, and onFinish calls hideLoading. The
 * constructor passes the view to attachView, and the callbacks then use mvpView with no null
 * check. Refund records are the one chained flow: tradeOrderRefund feeds its result into
 * tradeAuditRefund.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.OrderStateBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.QueryPaBean;
import com.zaldelor.cashregister.bean.QuiryDetailBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.RefundMethodBean;
import com.zaldelor.cashregister.bean.RefundRecordBean;
import com.zaldelor.cashregister.bean.SendModeBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.QuiryDetailView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class QuiryDetailPesenter extends BasePresenter<QuiryDetailView>{
    /**
     * The requests below call mvpView directly, so they rely on the view attached here.
     */
    public QuiryDetailPesenter(QuiryDetailView view) {
        attachView(view);
    }
    /** 获取查询详情数据*/
    public void qrderQuiryDetailsData(Context context, String mInquiryOrderId) {
        // Unlike the other requests, this one does not call showLoading, yet its onFinish still
        // calls hideLoading. The token is read from the caller's Context rather than from
        // Utils.getContext().
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", mInquiryOrderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.qrderQuiryDetails(Constant.createParameter(mHashMap)), new ApiCallback<QuiryDetailBean>() {
            @Override
            public void onSuccess(QuiryDetailBean model) {
                // httpCode is a field of the parsed body, so this check tells a server-side
                // success apart from an error reply that still arrived through onSuccess. Only a
                // 200 reaches getDataSuccess; the message of any other code goes to loadFail.
                if (model.getHttpCode() == 200) {
                    mvpView.getDataSuccess(model.getData());
                } else {
                    mvpView. loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /** 订单查询，衣物进度查询*/
    public void orderStatusprogress(String clothingId) {
      // The argument named clothingId is sent under the key "orderId", so the progress endpoint is
      // queried by that value unchanged.
      this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", clothingId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.orderStatusprogress(Constant.createParameter(mHashMap)), new ApiCallback<OrderStateBean>() {
            @Override
            public void onSuccess(OrderStateBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.orderStatusData(model.getData());
                } else {
                    mvpView. loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /** 查询支付方式明显 */
    public void queryPayList(String id) {
        this.mvpView.showLoading();
        // Sends the order id as "orderId"; on a 200 reply the payment data goes to queryPayData.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryPayList(Constant.createParameter(mHashMap)), new ApiCallback<QueryPaBean>() {
            @Override
            public void onSuccess(QueryPaBean mModel) {
                if (mModel.getHttpCode() == 200) {
                    mvpView.queryPayData(mModel.getData());
                }else {
                    mvpView. loadFail(mModel.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**
     * 查询支付状态
     */
    public void queryPayStatus(String id) {
        this.mvpView.showLoading();
        // This request sends its id under the key "id", not "orderId" as queryPayList does; a 200
        // reply passes the PayInfoBean data to loadPayStatus.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryPayStatus(Constant.createParameter(mHashMap)), new ApiCallback<PayInfoBean>() {
            @Override
            public void onSuccess(PayInfoBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadPayStatus(model.getData());
                }else {
                    mvpView. loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**
     * 确认已取货
     * orderProIds 勾选需要批量取货的订单ID 如多个订单id用逗号隔开
     */
    public void productSign(Context context,String orderProIds) {
        this.mvpView.showLoading();
        // The id string is passed through unchanged, so several ids arrive at the server exactly
        // as the caller joined them.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProIds", orderProIds);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.productSign(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The reply carries no data the view needs here; only the server message is
                    // handed to takesClothesSuccess.
                    mvpView.takesClothesSuccess(model.getMsg());
                }else {
                    mvpView. loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /** 在线订单取货
     * id 订单id*/
    public void orderInfoSign(Context context,String id) {
        this.mvpView.showLoading();
        // Sends a single order id as "id". Success goes to loadSignSuccess rather than
        // takesClothesSuccess, so the view can tell this pickup apart from the batch pickup in
        // productSign.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.orderInfoSign(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadSignSuccess(model.getMsg());
                }else {
                    mvpView. loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**
     *完成订单
     * id 订单id
     */
    public void orderInfoCompleteid(Context context, String id) {
        this.mvpView.showLoading();
        // Sends the order id as "id". A 200 reply passes only the server message to
        // loadCompleteSuccess.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.orderInfoCompleteid(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadCompleteSuccess(model.getMsg());
                }else {
                    mvpView. loadFail(model.getMsg());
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
     * orderId 订单id
     */
    public void printReceipt(Context context, String id) {
        this.mvpView.showLoading();
        // The order id goes under "orderId". A 200 reply passes the ReceiptBean data to
        // loadReceipt for the view to print.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadReceipt(model.getData());
                }else {
                    mvpView. loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 全部订单打码
     */
    public void allprintWash(Context context, String mOrderId) {
        this.mvpView.showLoading();
        // Requests tagging data for every item of the order named by "orderId"; a 200 reply hands
        // the AllMarkprintBean data to allmarKprintSucceed.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", mOrderId);
        mHashMap.put("accessToken",SaveParamets.getToken(context));
        addSubscription(apiStores.allprintWash(Constant.createParameter(mHashMap)), new ApiCallback<AllMarkprintBean>() {
            @Override
            public void onSuccess(AllMarkprintBean model) {
                if (model.getHttpCode()==200) {
                    mvpView.allmarKprintSucceed(model.getData());
                }else {
                    mvpView. loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /** 获取派送方式*/
    public void sendMode(final Context context) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The fixed code ORDER_SEND_MODE picks which key list the shared keyList endpoint returns.
        // Another code would fetch a different list through the same SendModeBean parsing.
        mHashMap.put("code", "ORDER_SEND_MODE");
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.keyList(Constant.createParameter(mHashMap)), new ApiCallback<SendModeBean>() {
            @Override
            public void onSuccess(SendModeBean mINodel) {
                if (mINodel.getHttpCode() == 200) {
                    // getData is cast to a raw ArrayList, so the element type is not checked at
                    // this point.
                    mvpView.SendModeData((ArrayList) mINodel.getData());
                }else {
                    mvpView. loadFail(mINodel.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /** 配送方式修改*/
    public void updateSendMode(final Context context, String mOrderId, String mSendMode, final String updateMsg) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Only sendMode, orderId and the token are sent. updateMsg is never sent; the final
        // closure carries it back to the view together with the server message.
        mHashMap.put("sendMode", mSendMode);
        mHashMap.put("orderId",    mOrderId);
        mHashMap.put("accessToken",SaveParamets.getToken(context));
        addSubscription(apiStores.updateSendMode(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean baseBean) {
                if (baseBean.getHttpCode()==200) {
                    mvpView.updateSendMode(baseBean.getMsg(),updateMsg);
                }else {
                    mvpView. loadFail(baseBean.getMsg());

                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /** 返工*/
    public void stockReworkBatch(String addProIds) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The ids parameter is sent under the key "proIds". On a 200 reply the view's
        // stockReworkBatch is called with no arguments, and the server message is dropped.
        mHashMap.put("proIds", addProIds);
        mHashMap.put("accessToken",SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.stockReworkBatch(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean statusMessageBean) {
                if (statusMessageBean.getHttpCode()==200) {
                    mvpView.stockReworkBatch();
                }else {
                    mvpView. loadFail(statusMessageBean.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /** 状态=放行时退回车间*/
    public void BatchInReladd(Context mContext,String inId, String orderProIds) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Sends both the inbound record id and the item ids. The item ids go under "orderProIds",
        // the same key productSign uses.
        mHashMap.put("inId", inId);
        mHashMap.put("orderProIds", orderProIds);
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        // The local variable named Observable hides the rx.Observable type name for the rest of
        // this method; it is only handed to addSubscription.
        Observable<StringBean> Observable = apiStores.BatchInReladd(Constant.createParameter(mHashMap));
        addSubscription(Observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean statusMessageBean) {
                if (statusMessageBean.getHttpCode()==200) {
                    mvpView.retreatSuccess();
                }else {
                    mvpView. loadFail(statusMessageBean.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**查询衣物信息*/
    public void clothginQuirydetail(final Context context, final String phone) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The value sent as scanCode comes from the parameter named phone and is passed unchanged;
        // the ClothginQuiryBean data goes to clothingDetailsSuccess.
        mHashMap.put("scanCode", phone);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.clothginQuirydetail(Constant.createParameter(mHashMap)), new ApiCallback<ClothginQuiryBean>() {
            @Override
            public void onSuccess(ClothginQuiryBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.clothingDetailsSuccess(model.getData());
                }else {
                    mvpView. loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
             mvpView.hideLoading();
            }
        });
    }
    /**销毁订单*/
    public void orderInfoDestroy(Context context, String mOrderId, String cause) {
       this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The cause text is sent under "remark". On a 200 reply the reply's getData, not its
        // message, goes to loadOrderInfoDestroy.
        mHashMap.put("id",      mOrderId);
        mHashMap.put("remark",  cause);
        mHashMap.put("accessToken",  SaveParamets.getToken(context));
        addSubscription(apiStores.orderInfoDestroy(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean dataBeanMessageBean) {
                if (dataBeanMessageBean.getHttpCode()==200) {
                    mvpView.loadOrderInfoDestroy(dataBeanMessageBean.getData());
                }else {
                    mvpView. loadFail(dataBeanMessageBean.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**衣物退款*/
    public void clothingRefund(Context context, String mOrderId, String amount, String orderProIds, String cause,  String payMethod) {
        this.mvpView.showLoading();
        // The map is raw, so its values are not restricted to String in this method; the amount
        // value from DecimalUtil.multiply is put in directly.
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("orderId",        mOrderId);
        // The amount is passed through DecimalUtil.multiply before it is sent rather than going
        // out as the caller typed it.
        mHashMap.put("amount",         DecimalUtil.multiply(amount));
        mHashMap.put("orderProIds",    orderProIds);
        mHashMap.put("remark",         cause);
        // payMethod is added only when CheckUtils.isEmpty reports it non-empty, so a blank choice
        // leaves the key out instead of sending an empty value.
        if (!CheckUtils.isEmpty(payMethod)) {
            mHashMap.put("payMethod", payMethod);
        }
        // The map is logged before accessToken is put in, so the log line shows the refund
        // parameters without the token.
        L.i("mHashMap="+mHashMap.toString());
        mHashMap.put("accessToken",    SaveParamets.getToken(context));
        addSubscription(apiStores.clothingRefund(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean dataBeanMessageBean) {
                if (dataBeanMessageBean.getHttpCode()==200) {
                    // clothingRefund and orderRefund both end in refundSucceed, so the view
                    // handles an item refund and an order refund the same way.
                    mvpView.refundSucceed(dataBeanMessageBean.getData());
                }else {
                    mvpView. loadFail(dataBeanMessageBean.getMsg());

                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /** 订单退款*/
    public void orderRefund(Context context, String mOrderId, String amount, String remark, String payMethod) {
        this.mvpView.showLoading();
        // Builds the same request as clothingRefund, with the same amount conversion and optional
        // payMethod, but sends no orderProIds.
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("orderId",        mOrderId);
        mHashMap.put("amount",         DecimalUtil.multiply(amount));
        mHashMap.put("remark",         remark);
        if (!CheckUtils.isEmpty(payMethod)) {
            mHashMap.put("payMethod", payMethod);
        }
        L.i("mHashMap="+mHashMap.toString());
        mHashMap.put("accessToken",    SaveParamets.getToken(context));
        addSubscription(apiStores.orderRefund(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean dataBeanMessageBean) {
                if (dataBeanMessageBean.getHttpCode()==200) {
                    mvpView.refundSucceed(dataBeanMessageBean.getData());
                }else {
                    mvpView. loadFail(dataBeanMessageBean.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**查询申请退款  ，在退款显示 退款记录信息*/
    public void tradeOrderRefund(final Context context, final String mOrderId) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",     mOrderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.tradeOrderRefund(Constant.createParameter(mHashMap)), new ApiCallback<RefundRecordBean>() {
            @Override
            public void onSuccess(RefundRecordBean mRefundRecordBean) {
                if (mRefundRecordBean.getHttpCode()==200) {
                    // A 200 reply does not reach the view yet. It starts tradeAuditRefund with the
                    // same order id and this reply's data, so the view gets records only when both
                    // requests succeed; an error in either one goes to loadFail.
                    tradeAuditRefund(mOrderId, mRefundRecordBean.getData());
                }else {
                    mvpView. loadFail(mRefundRecordBean.getMsg());

                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**查询审核退款  ，在退款显示 退款记录信息*/
    public void tradeAuditRefund(String mOrderId, final RefundRecordBean transNoRefund) {
        // Starts a new request of its own, so it calls showLoading again even when it runs from
        // tradeOrderRefund's callback.
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",     mOrderId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.tradeAuditRefund(Constant.createParameter(mHashMap)), new ApiCallback<RefundRecordBean>() {
            @Override
            public void onSuccess(RefundRecordBean mODel) {
                if (mODel.getHttpCode()==200) {
                    // Both lists are cast to raw ArrayList. The first comes from transNoRefund,
                    // the data captured from the earlier request, which is why that parameter is
                    // final; the second comes from this reply.
                    mvpView.refundRecordSuceed((ArrayList) (transNoRefund.getList())
                            ,(ArrayList)(mODel.getData().getList()));
                }else {
                    mvpView. loadFail(mODel.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
    /**修改单号*/
    public void updateFactoryTransNo(String mOrderId, final String transNo) {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",     mOrderId);
        // transNo is final because the success callback reuses it.
        mHashMap.put("transNo",     transNo);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.updateFactoryTransNo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean mModel) {
                if (mModel.getHttpCode()==200) {
                    // The view gets back the transNo it sent, not a value read from the reply,
                    // once the server accepts the change.
                    mvpView.updateFactorySucceed(transNo);
                }else {
                    mvpView. loadFail(mModel.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /** 退款方式列表*/
    public void refundMethodList() {
        this.mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Only the token is sent. A 200 reply's data is cast to a raw ArrayList for
        // refundMethodSucceed.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.refundMethodList(Constant.createParameter(mHashMap)), new ApiCallback<RefundMethodBean>() {
            @Override
            public void onSuccess(RefundMethodBean mModel) {
                if (mModel.getHttpCode()==200) {
                    mvpView.refundMethodSucceed((ArrayList) mModel.getData());

                }else {
                    mvpView. loadFail(mModel.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
