/*
 * A presenter for an order detail screen that turns each user action into one server request and
 * reports the outcome back to the attached OrdersDetailView. Every request method follows the same
 * path: show loading, build a string map of parameters plus the stored access token, wrap it with
 * Constant.createParameter, and hand the matching apiStores call to addSubscription with an
 * ApiCallback. In onSuccess, an httpCode of 200 inside the response bean sends the data or message
 * to a view method, and any other code sends the bean's message to loadFail. In onFinish, the
 * loading indicator is hidden. mvpView and apiStores come from BasePresenter and are shared by all
 * methods, and tradeOrderRefund is the only method that starts a second request before reaching
 * the view.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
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
import com.zaldelor.cashregister.view.OrdersDetailView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class OrdersDetailPesenter extends BasePresenter<OrdersDetailView> {

    /**
     * The view is attached here so that mvpView is set before any request method runs, because
     * each method calls mvpView.showLoading right away.
     */
    public OrdersDetailPesenter(OrdersDetailView view) {
        attachView(view);
    }


    /**
     * Sends the order id under the key "id" and takes the token from Utils.getContext instead of
     * from a caller-supplied context, so it can be called without a Context.
     */
    public void queryPayStatus(String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        // The 200 test reads the httpCode field of the parsed PayInfoBean, not the transport
        // status. A 200 body passes its data to loadPayStatus, and any other code passes the
        // server message to loadFail.
        addSubscription(apiStores.queryPayStatus(Constant.createParameter(mHashMap)), new ApiCallback<PayInfoBean>() {
            @Override
            public void onSuccess(PayInfoBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadPayStatus(model.getData());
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
     * 订单详情
     *
     * @param orderId
     */
    public void qrderQuiryDetailsData(Context context, String orderId) {
        // Fetches the full order detail for orderId, which is sent under "id". On a 200 body,
        // getDataSuccess receives the detail data.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("id", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.qrderQuiryDetails(Constant.createParameter(mHashMap)), new ApiCallback<QuiryDetailBean>() {
            @Override
            public void onSuccess(QuiryDetailBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.getDataSuccess(model.getData());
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
     * 删除订单
     *
     * @param remark
     */
    public void orderInfoDestroy(Context context, String id, String remark) {
        // The remark is sent together with the id under "remark". On success, loadOrderInfoDestroy
        // receives the response data, not the message.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("id", id);
        mHashMap.put("remark", remark);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.orderInfoDestroy(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadOrderInfoDestroy(model.getData());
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
     * 支付记录
     * @param id
     */
    public void queryPayList(String id) {
        // Unlike queryPayStatus, the order id goes under the key "orderId" here, and on success
        // queryPayData receives the list of payment records.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryPayList(Constant.createParameter(mHashMap)), new ApiCallback<QueryPaBean>() {
            @Override
            public void onSuccess(QueryPaBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.queryPayData(model.getData());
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
     *  取衣
     * @param orderProIds
     */
    public void productSign(Context context,String orderProIds) {
        // orderProIds is passed through as one string without splitting or checking. Success
        // reports the server's message through takesClothesSuccess instead of any data.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderProIds", orderProIds);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.productSign(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.takesClothesSuccess(model.getMsg());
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
     * 订单签收
     * @param orderId
     */
    public void orderInfoSign(Context context,String orderId) {
        // Signs the order identified by "id". Like productSign, success passes only the response
        // message, here to loadSignSuccess.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("id", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.orderInfoSign(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadSignSuccess(model.getMsg());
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
     * 完成
     * @param orderId
     */
    public void orderInfoCompleteid(Context context,String orderId) {
        // Marks the order identified by "id" as complete. On success, loadCompleteSuccess receives
        // the server message.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("id", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.orderInfoCompleteid(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadCompleteSuccess(model.getMsg());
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
     * 打印单据
     * @param context
     * @param id
     */
    public void printReceipt(Context context, String id) {
        // Requests the receipt data for the order under "orderId". The view gets it through
        // loadReceipt on success and does the printing from that data.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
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


    /**
     * Asks the server for the label data of the whole order in one call. allmarKprintSucceed
     * receives the data from the AllMarkprintBean on a 200 body.
     */
    public void allprintWash(Context context, String orderId) {  // 一键打印标签

        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));

        addSubscription(apiStores.allprintWash(Constant.createParameter(mHashMap)), new ApiCallback<AllMarkprintBean>() {
            @Override
            public void onSuccess(AllMarkprintBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.allmarKprintSucceed(model.getData());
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
     * 发货方式
     * @param context
     */
    public void sendMode(Context context) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        // The fixed code "ORDER_SEND_MODE" selects which dictionary list the generic keyList
        // endpoint returns. Changing it changes which options the view shows.
        mHashMap.put("code", "ORDER_SEND_MODE");
        mHashMap.put("accessToken", SaveParamets.getToken(context));

        addSubscription(apiStores.keyList(Constant.createParameter(mHashMap)), new ApiCallback<SendModeBean>() {
            @Override
            public void onSuccess(SendModeBean model) {
                if (model.getHttpCode() == 200) {
                    // The raw ArrayList cast is unchecked, so the element type of the list is not
                    // verified here.
                    mvpView.SendModeData((ArrayList) model.getData());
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
     * 更改发货方式
     * @param context
     */
    public void updateSendMode(Context context,String orderId,String sendMode,String updateMsg) {
        // updateMsg is never sent to the server. The callback captures it and returns it to the
        // view next to the server message, so the view can show the text it chose for the new
        // mode.
        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("sendMode", sendMode);
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.updateSendMode(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.updateSendMode(model.getMsg(),updateMsg);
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
     * Sends the product ids as one "proIds" string. On success, stockReworkBatch on the view is
     * called with no arguments, so the view only learns that the call succeeded.
     */
    public void stockReworkBatch(String proIds) {  // 附单
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("proIds", proIds);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.stockReworkBatch(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.stockReworkBatch();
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
     * 入库退回
     * @param id
     * @param orderProIds
     */
    public void BatchInReladd(Context mContext, String id,String orderProIds) {  // 入库退回
        // The id parameter is sent under the key "inId", and the product ids are sent under
        // "orderProIds".
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String,String>();
        mHashMap.put("inId",id);
        mHashMap.put("orderProIds", orderProIds);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        // The local variable is named Observable, so from here to the end of the method that name
        // refers to the variable and not to the rx type.
        Observable<StringBean> Observable = apiStores.BatchInReladd(Constant.createParameter(mHashMap));
        // On a 200 body, retreatSuccess takes no data. Any other code passes the server message to
        // loadFail.
        addSubscription(Observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode()==200){
                    mvpView.retreatSuccess();
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }


    public void clothginQuirydetail(Context context, String phone) {  //衣物查询

        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        // The phone argument is sent as "scanCode", so any scanned or typed code string the server
        // accepts can be passed through this parameter.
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


    /**
     * 退款记录
     *
     * @param context
     */
    public void tradeOrderRefund(Context context, String orderId) {
        // Loads the refund records in two steps. This first request does not notify the view on
        // success and passes its data to tradeAuditRefund instead.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));

        addSubscription(apiStores.tradeOrderRefund(Constant.createParameter(mHashMap)), new ApiCallback<RefundRecordBean>() {
            @Override
            public void onSuccess(RefundRecordBean model) {
                if (model.getHttpCode() == 200) {
                    // Chains the second request with the same orderId and this response's data, so
                    // the view gets both lists in one callback.
                    tradeAuditRefund(orderId,model.getData());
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
     * The public entry point needs a non-null mRefundRecordBean, because the success path calls
     * getList on it.
     */
    public void tradeAuditRefund(String orderId, RefundRecordBean mRefundRecordBean) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", orderId);
        // Like the other context-free methods, it reads the token through Utils.getContext.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.tradeAuditRefund(Constant.createParameter(mHashMap)), new ApiCallback<RefundRecordBean>() {
            @Override
            public void onSuccess(RefundRecordBean model) {
                if (model.getHttpCode() == 200) {
                    // The first list comes from the earlier tradeOrderRefund response and the
                    // second from this audit response. Both are raw-cast to ArrayList without
                    // checking element types.
                    mvpView.refundRecordSuceed((ArrayList)mRefundRecordBean.getList(),(ArrayList)model.getData().getList());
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
     * 衣物路由退款
     *
     * @param context
     * @param id
     * @param amount
     * @param orderProIds
     * @param backeCause
     */
    public void clothingRefund(Context context,String id,String amount,String orderProIds,String backeCause, String payMethod) {
        // Starts a refund for selected items of an order. The order id goes under "orderId", the
        // cause under "remark", and the item ids under "orderProIds".
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", id);
        // The amount string is passed through DecimalUtil.multiply before it is sent, so the
        // server receives the converted value and not the caller's text.
        mHashMap.put("amount", DecimalUtil.multiply(amount));
        mHashMap.put("orderProIds", orderProIds);
        mHashMap.put("remark", backeCause);
        // payMethod is added only when CheckUtils.isEmpty rejects it as empty. Otherwise the key
        // is left out of the request entirely.
        if (!CheckUtils.isEmpty(payMethod))
         mHashMap.put("payMethod", payMethod);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        // Only orderProIds is logged here. The map holding the token is not printed.
        L.i("orderProIds="+orderProIds);
        addSubscription(apiStores.clothingRefund(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // refundSucceed receives the response data. orderRefund uses the same view
                    // method, so the view handles partial and full refunds the same way.
                    mvpView.refundSucceed(model.getData());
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
     * 全部退款
     */
    public void orderRefund(Context context,String orderId,String amount,String backeCause, String payMethod) {
        // Refunds the whole order with no item list. The amount goes through the same
        // DecimalUtil.multiply conversion and payMethod follows the same rule as in
        // clothingRefund.
        mvpView.showLoading();
        // The map is declared as a raw HashMap of objects, unlike the String-typed maps elsewhere,
        // and createParameter receives it raw.
        HashMap mHashMap = new HashMap<Object,Object>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("amount", DecimalUtil.multiply(amount));
        mHashMap.put("remark", backeCause);
        if (!CheckUtils.isEmpty(payMethod))
         mHashMap.put("payMethod",payMethod);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        // keep the access token out of the log
        HashMap logHashMap = new HashMap<Object,Object>(mHashMap);
        // The token is removed from the copy and not from mHashMap, so the map sent in the request
        // still contains it.
        logHashMap.remove("accessToken");
        L.i("mHashMap="+logHashMap.toString());
        addSubscription(apiStores.orderRefund(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.refundSucceed(model.getData());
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
     *  订单工厂出库
     */
    public void updateFactoryTransNo(String mOrderId,String transNo) {
        // Records the transfer number for the order under "transNo". On success the view receives
        // the caller's transNo and not server data, so it shows exactly what was submitted.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", mOrderId);
        mHashMap.put("transNo", transNo);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.updateFactoryTransNo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.updateFactorySucceed(transNo);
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
     * 获取退款方式
     */
    public void refundMethodList() {
        // Sends only the access token. The returned list of refund methods is raw-cast to
        // ArrayList for refundMethodSucceed and can supply the payMethod values used by the two
        // refund calls.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.refundMethodList(Constant.createParameter(mHashMap)), new ApiCallback<RefundMethodBean>() {
            @Override
            public void onSuccess(RefundMethodBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.refundMethodSucceed((ArrayList)model.getData());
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
