/*
 * Presenter behind the stock-in screen, turning view actions into server requests and their
 * results back into StockinView calls. Each public method puts its request fields and the stored
 * access token into a string map, wraps it with Constant.createParameter, and starts the matching
 * apiStores call through addSubscription. In every ApiCallback, an httpCode of 200 in the body
 * forwards the payload, or values the caller passed in, to a dedicated view method; any other code
 * sends the server message to loadFail. Most methods call showLoading before the request and
 * hideLoading in onFinish, so the indicator brackets each call. The only shared state is the view
 * attached in the constructor and read through mvpView.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.BaseBean;
import com.zaldelor.cashregister.bean.MarkprintBean;
import com.zaldelor.cashregister.bean.MercCityBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StockinBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.StockinView;

import java.util.ArrayList;
import java.util.HashMap;

public class StockinPesenter extends BasePresenter<StockinView> {
    /**
     * Attaching here sets mvpView before any request method can run; none of the methods below
     * check mvpView for null.
     */
    public StockinPesenter(StockinView view) {
        attachView(view);
    }

    //打印
    public void printReceipt(Context context, String id){
        // Shown before the request is built; the matching hideLoading sits in onFinish rather than
        // in onSuccess, so it also runs when the body carries a non-200 code.
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", id);
        // The token is read at call time from SaveParamets with the given Context and sent with
        // the order id.
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)),new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                // Success is judged only by httpCode in the response body; the receipt data goes
                // to loadReceipt, and any other code shows the server's own message.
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
     * 查询入库订单
     */
    public void searchStorage(Context context,String orderNo){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        // The caller's text is sent under "keywords", so the server treats it as a search term
        // rather than as an exact id field.
        mHashMap.put("keywords", orderNo);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.searchStorage(Constant.createParameter(mHashMap)),new ApiCallback<StockinBean>() {
            @Override
            public void onSuccess(StockinBean model) {
                if (model.getHttpCode() == 200) {
                    // The whole data object of the StockinBean is handed over as is.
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
     * 删除(取消)入库
     */
    public void deleteStockIn(Context context,String id, final StockinBean.ProListBean item){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.deleteStockIn(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // A fixed success text is used instead of the server message, and the item
                    // given by the caller is passed back unchanged so the view learns which list
                    // entry the deleted id belonged to.
                    mvpView.deleteStockInSuccess("删除成功",item);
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
     * 根据类型获取物流接口
     */
    public void stockInMercCity(Context context,String takeExpressType) {
        // Unlike the other requests, this one shows no loading indicator, and its onFinish below
        // is left empty to match.
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        // The caller's express type goes to the server as "type", which selects which logistics
        // data is returned.
        mHashMap.put("type", takeExpressType);
        addSubscription(apiStores.mercCity(Constant.createParameter(mHashMap)),new ApiCallback<MercCityBean>() {
            @Override
            public void onSuccess(MercCityBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.logisticsSuccess( model.getData());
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
     * 复制
     */
    public void copystockIn(Context mContext, String orderId, final StockinBean.ProListBean mProListBean, final int sortNo){

        // Builds a copy of an existing product line from the ProListBean fields and posts it to
        // finishstockIn under orderId, with sortNo as its sequence number.
        HashMap<String,String> mHashMap = new HashMap<>();
        String businessId  = mProListBean.getBusinessId()+"";  //服务ID
        String businessName  = mProListBean.getBusinessName(); //服务名称
        String projectId  = mProListBean.getMercBusinessId();//服务项ID
        String currentParentId  = mProListBean.getProductId()+"";//产品ID
        String proTypeId  = mProListBean.getProTypeId()+"";//产品分类ID
        // count and chgSubtotal become an empty string when CheckUtils.isNull reports the getter's
        // value as null; otherwise the value is turned into text, for example a count of 3 becomes
        // "3".
        String count  = "";
        if (CheckUtils.isNull(mProListBean.getCount())) {
            count = "";
        }else{
            count = mProListBean.getCount()+"";//产品数量
        }
        String serviceName  = mProListBean.getServiceName();//业务类别
        String proServiceId  = mProListBean.getProServiceId()+"";//业务类别ID
        // Brand id and name go through CheckUtils.isEmptyString before use, so the map gets
        // whatever string that helper returns for them.
        String brandId  = CheckUtils.isEmptyString(mProListBean.getBrandId());//品牌ID
        String brandName  = CheckUtils.isEmptyString(mProListBean.getBrandName());//品牌名称
        String chgSubtotal  = "";
        if (CheckUtils.isNull(mProListBean.getChgSubtotal())) {
            chgSubtotal = "";
        }else{
            chgSubtotal = mProListBean.getChgSubtotal()+"";
        }

        //全局标记内容**start
        if(!CheckUtils.isEmpty(mProListBean.getColorDesc())){
            String strcolorDesc = mProListBean.getColorDesc();
            mHashMap.put("colorDesc", strcolorDesc);
        }
        if(!CheckUtils.isEmpty(mProListBean.getAnnexDesc())){
            String annexDesc = mProListBean.getAnnexDesc();
            mHashMap.put("annexDesc", annexDesc);
        }
        if(!CheckUtils.isEmpty(mProListBean.getFlawDesc())){
            String flawDesc = mProListBean.getFlawDesc();
            mHashMap.put("flawDesc", flawDesc);
        }
        if(!CheckUtils.isEmpty(mProListBean.getEffectDesc())){
            String effectDesc = mProListBean.getEffectDesc();
            mHashMap.put("effectDesc", effectDesc);
        }
        if(!CheckUtils.isEmpty(mProListBean.getAddServiceDesc())){
            String addServiceDesc = mProListBean.getAddServiceDesc();
            mHashMap.put("addServiceDesc", addServiceDesc);
        }
        //全局标记内容**end

        mHashMap.put("orderId", orderId);
        mHashMap.put("businessId", businessId);
        mHashMap.put("mercBusinessId", projectId);
        mHashMap.put("businessName", businessName);
        mHashMap.put("productId", currentParentId);
        mHashMap.put("proTypeId", proTypeId);
        mHashMap.put("count", count);
        mHashMap.put("serviceName", serviceName);
        mHashMap.put("proServiceId", proServiceId);
        if (brandId.equals("null") && CheckUtils.isNull(brandId)) {
            brandId = "";
        }
        mHashMap.put("brandId", brandId);
        mHashMap.put("brandName", brandName);
        mHashMap.put("chgSubtotal", chgSubtotal);
        // The sequence number is sent as its decimal text, for example 4 becomes "4".
        mHashMap.put("sortNo",sortNo+"");//序号
        mHashMap.put("accessToken",  SaveParamets.getToken(mContext));
        // Loading is shown only after the map is fully built, just before the request starts.
        mvpView.showLoading();
        addSubscription(apiStores.finishstockIn(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mvpView.hideLoading();
                if (baseBean.getHttpCode() == 200) {
                    // A fixed success text is passed to copySuccess; the server's msg is only used
                    // on a non-200 code.
                    mvpView.copySuccess("复制成功");
                } else {
                    mvpView.loadFail(baseBean.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });

    }

    /**
     * 确认改价折扣
     */
    public void modifyPrice(Context context, String orderid,String modifyPrice,final String strmodifyPrice){

        // The two price arguments have different roles: modifyPrice is sent to the server, while
        // strmodifyPrice is held by the callback and handed to modifySuccess after a 200, so the
        // view shows the caller's second value rather than anything from the reply.
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("id", orderid);
        mHashMap.put("modifyPrice", modifyPrice);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.modifyPrice(Constant.createParameter(mHashMap)),new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.modifySuccess(strmodifyPrice);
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
     * 订单完成入库
     */
    public void finishStorage(Context context, String orderid){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        // The order id is sent under the key "id", not "orderId" as in printReceipt.
        mHashMap.put("id", orderid);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.finishStorage(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The same msg field supplies the text for both outcomes: finishStorageSucceed
                    // on 200, loadFail otherwise.
                    mvpView.finishStorageSucceed(model.getMsg());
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

    //打印
    public void printWash(Context context, String orderProId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        // Requests the wash mark for a single product line, keyed by orderProId.
        mHashMap.put("orderProId", orderProId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.printWash(Constant.createParameter(mHashMap)),new ApiCallback<MarkprintBean>() {
            @Override
            public void onSuccess(MarkprintBean model) {
                if (model.getHttpCode() == 200) {
                    // The mark data from the response goes straight to marKprintSucceed.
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

    /**
     * Requests the wash marks for a whole order by orderId, returned as an AllMarkprintBean and
     * handed to allmarKprintSucceed.
     */
    public void allprintWash(Context context, String orderId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.allprintWash(Constant.createParameter(mHashMap)),new ApiCallback<AllMarkprintBean>() {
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

    /*
    * 支付-查询支付状态
    * */
    public void queryPayStatus(String id){
        // Takes no Context; from here on the token is read with Utils.getContext(), so these
        // methods can be called without a Context at hand.
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryPayStatus(Constant.createParameter(mHashMap)),new ApiCallback<PayInfoBean>() {
            @Override
            public void onSuccess(PayInfoBean model) {
                if (model.getHttpCode() == 200) {
                    // The payment data is forwarded to loadPayStatus whatever status it contains;
                    // this method does not inspect it.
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
     * 查询产品相关照片
     */
    public void productImagelist(final String id) {
        // id is final because the callback sends it back with the result.
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderProId",id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.productlist(Constant.createParameter(mHashMap)), new ApiCallback<ProductRelImgBean>() {
            @Override
            public void onSuccess(ProductRelImgBean model) {
                if (model.getHttpCode() == 200) {
                    // getData is cast to a raw ArrayList, so at runtime it must be an ArrayList or
                    // the cast throws; the id lets the view match the photos to the product they
                    // belong to.
                    mvpView.photoListSucceed((ArrayList) model.getData(),id);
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
     * 工厂编号修改
     */
    public void updateFactoryTransNo(String orderId, final String transNo) {
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // The new factory number is sent with the order id, and the callback reports the caller's
        // transNo, not a value from the reply.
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
     * 绑定扫码信息
     */
    public void bindCode(final StockinBean.ProListBean item, final String bindCode) {
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        // The item's own id identifies the record that the scanned code is bound to.
        mHashMap.put("id", item.getId());
        mHashMap.put("bindCode", bindCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.bindCode(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The bean is changed in place only after a 200, so any list holding this same
                    // object shows the new code, and a failed request leaves it untouched.
                    item.setBindCode(bindCode);
                    mvpView.bindCodeSucceed(item);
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
    * 待洗转洗涤中
    * */
    public void proceedWashing(String orderId) {
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        // The order id is sent under the key "id".
        mHashMap.put("id", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.proceedWashing(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // washingSucceed takes no data; the view only learns that the status change
                    // went through.
                    mvpView.washingSucceed();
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
