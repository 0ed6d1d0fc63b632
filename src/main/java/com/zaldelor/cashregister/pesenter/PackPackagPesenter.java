/*
 * Sends the packing-station, workshop-scan, receipt, shelf and rework requests for the view
 * attached in the constructor, and hands each reply back to that view. Every method follows one
 * path: show the loading indicator, build a string map of request fields plus the accessToken read
 * through SaveParamets, wrap it with Constant.createParameter, and register the matching apiStores
 * call through addSubscription with an ApiCallback. A reply counts as success only when its
 * httpCode is 200; otherwise its msg goes either to loadFail or to loadReworkFail with a small int
 * tag. Only some methods hide the loading indicator in onFinish.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BaseBean;
import com.zaldelor.cashregister.bean.ClothingAnnexBean;
import com.zaldelor.cashregister.bean.ClothingInformationBean;
import com.zaldelor.cashregister.bean.OrderInforListBean;
import com.zaldelor.cashregister.bean.OrderInformationBean;
import com.zaldelor.cashregister.bean.PackHeGeBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StrikeBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.PackPackagView;

import java.util.HashMap;

public class PackPackagPesenter extends BasePresenter<PackPackagView> {

    /**
     * The view is attached here, before any request method can run, because every method below and
     * every callback calls through mvpView.
     */
    public PackPackagPesenter(PackPackagView view) {
        attachView(view);
    }

    /**
     * 重做
     */
    public void stockRework(String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        // The token is read through Utils.getContext() here, since this method takes no Context,
        // unlike most of the others.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.stockRework(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // Only httpCode 200 counts as success; any other code, even with data present, is
                // treated as a failure and only msg is used.
                if (model.getHttpCode() == 200) {
                    mvpView.loadReworkSucceed(model.getMsg());
                } else {
                    // This failure goes to the plain loadFail, not to loadReworkFail, so the view
                    // gets no tag for it.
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
     * 商品信息查询
     */
    public void productInfoSearch(boolean isFristSearch, String batchCode, boolean isSearch) {
        // The two boolean flags are not sent to the server; they are handed back unchanged to
        // loadSearchProductInfoData together with the result data.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", batchCode);
        // queryFlag is always "true" for this search, whereas stationStoreScanCode lets the caller
        // choose it.
        mHashMap.put("queryFlag", "true");
        // The token comes from Utils.getContext(), not from a passed Context, because this method
        // takes none.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.productInfoSearch(Constant.createParameter(mHashMap)), new ApiCallback<ClothingInformationBean>() {
            @Override
            public void onSuccess(ClothingInformationBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadSearchProductInfoData(isSearch, model.getData(), isFristSearch);
                } else {
                    // Tag 0 is the same tag orderInfoSearch and conformity pass, so the view
                    // cannot tell these three failures apart by the tag alone.
                    mvpView.loadReworkFail(0, model.getMsg());
                }
            }

            // onFinish does not call hideLoading here, so the indicator shown at the start stays
            // visible after the request ends unless the view hides it itself.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 订单查询
     */
    public void orderInfoSearch(Context context, String batchCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", batchCode);
        // The token is read through the Context passed in, so the caller must supply one.
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.orderInfoSearch(Constant.createParameter(mHashMap)), new ApiCallback<OrderInformationBean>() {
            @Override
            public void onSuccess(OrderInformationBean model) {
                if (model.getHttpCode() == 200) {
                    // On success only the data part of the reply reaches the view; httpCode and
                    // msg are dropped.
                    mvpView.loadSearchOrderData(model.getData());
                } else {
                    mvpView.loadReworkFail(0, model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });

    }

    /**
     * 复尺
     */
    public void conformity(Context context, String orderProId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The request is keyed by orderProId, an order-product id, not by a scanned code as in the
        // search methods.
        mHashMap.put("orderProId", orderProId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.conformity(Constant.createParameter(mHashMap)), new ApiCallback<StrikeBean>() {
            @Override
            public void onSuccess(StrikeBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadStrikeSucceed(model.getData());
                } else {
                    // Failure is reported with tag 0, the same as the two search methods above.
                    mvpView.loadReworkFail(0, model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 小票
     */
    public void printReceipt(Context context, String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode() == 200) {
                    // The receipt data is passed to loadReceipt as returned; nothing is printed in
                    // this class.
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
     * 扫描入车间二维码
     */
    public void storeScanAnnexCode(Context context, String pId, String scanCode) {
        // Both the scanned code and pId are sent, so the scan is checked against that pId on the
        // server side.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", scanCode);
        mHashMap.put("pId", pId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.storeScanAnnexCode(Constant.createParameter(mHashMap)), new ApiCallback<ClothingAnnexBean>() {
            @Override
            public void onSuccess(ClothingAnnexBean model) {
                if (model.getHttpCode() == 200) {
                    // Success feeds scanAnnexCodeData, the same view method storeScanAnnexAll
                    // uses, so the view handles single and bulk scans alike.
                    mvpView.scanAnnexCodeData(model.getData());
                } else {
                    // Tag 1 is used only by this method, which sets this failure apart from the
                    // tag-0 and tag-2 ones.
                    mvpView.loadReworkFail(1, model.getMsg());
                }
            }

            // onFinish is empty, so hideLoading is never called for this request.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 全部扫描进入车间二维码
     */
    public void storeScanAnnexAll(Context context, String pId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Only pId is sent, with no scanCode, so the whole set under that pId is scanned in one
        // request.
        mHashMap.put("pId", pId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.storeScanAnnexAll(Constant.createParameter(mHashMap)), new ApiCallback<ClothingAnnexBean>() {
            @Override
            public void onSuccess(ClothingAnnexBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.scanAnnexCodeData(model.getData());
                } else {
                    // Unlike the single scan, a failure here goes to loadFail with no tag.
                    mvpView.loadFail(model.getMsg());
                }
            }

            // As with the single scan, onFinish leaves the loading indicator shown.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 过站扫描二维码
     */
    public void autoStationStoreScanCode(Context context, String scanCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", scanCode);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.autoStationStoreScanCode(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // On success playHeGeZheng runs first and freshList second; the reply carries
                    // no data that is used.
                    mvpView.playHeGeZheng();
                    mvpView.freshList();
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
     * 合格查询二维码 过站出车间
     */
    public void stationStoreScanCode(Context context, String scanCode, String queryFlag) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", scanCode);
        // queryFlag is passed through from the caller, unlike orderStoreScanCode and
        // productInfoSearch, which always send "true".
        mHashMap.put("queryFlag", queryFlag);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.stationStoreScanCode(Constant.createParameter(mHashMap)), new ApiCallback<PackHeGeBean>() {
            @Override
            public void onSuccess(PackHeGeBean model) {
                if (model.getHttpCode() == 200) {
                    // The PackHeGeBean data goes to stationStoreSuccess; a failure uses loadFail
                    // with no tag.
                    mvpView.stationStoreSuccess(model.getData());
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            // onFinish is empty, so the indicator shown at the start is not hidden here.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 扫描进入车间二维码
     */
    public void orderStoreScanCode(Context context, String scanCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", scanCode);
        mHashMap.put("queryFlag", "true");
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        // The OrderInforListBean reply is read through the stationOrderStoreScanCode endpoint, not
        // the one this method is named after.
        addSubscription(apiStores.stationOrderStoreScanCode(Constant.createParameter(mHashMap)), new ApiCallback<OrderInforListBean>() {
            @Override
            public void onSuccess(OrderInforListBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.orderStoreScanCodeSuccess(model.getData());
                } else {
                    // Tag 2 is used only by this method.
                    mvpView.loadReworkFail(2, model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 交货板块扫码 过站打包
     */
    public void orderScanCode(Context context, String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.orderScanCode(Constant.createParameter(mHashMap)), new ApiCallback<OrderInforListBean>() {
            @Override
            public void onSuccess(OrderInforListBean model) {
                if (model.getHttpCode() == 200) {
                    // The reply data is ignored; success only makes the view reload the order with
                    // freshOrderInfo.
                    mvpView.freshOrderInfo();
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
     * 包裹重新打包
     */
    public void orderRework(Context context, String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.orderRework(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // Success takes the same path as orderScanCode, reloading the order through
                    // freshOrderInfo.
                    mvpView.freshOrderInfo();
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
     * 修改临时货架编号
     */
    public void updateStoreShelfNo(Context context, String orderId, String storeShelfNo) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // storeShelfNo is sent as given, with no check that it is non-empty.
        mHashMap.put("storeShelfNo", storeShelfNo);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.updateStoreShelfNo(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // Success refreshes the list, since the shelf number shown there has changed.
                    mvpView.freshList();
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
