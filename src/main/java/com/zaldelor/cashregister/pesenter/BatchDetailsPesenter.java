/*
 * Manages one stock-in batch for BatchDetailsView: its header, its paged garment list, adding
 * garments by selection or by scan, removing or moving garments, and completing or deleting the
 * batch. Each method puts the batch or item id and the access token from SaveParamets into a map,
 * then sends it through Constant.createParameter and addSubscription. On a body code of 200 it
 * calls the matching view callback, otherwise loadFail with the server message. After a batch is
 * completed, the header is reloaded through orderProductDetail.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BaseBean;
import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.bean.FactoryBatchBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.view.BatchDetailsView;

import java.util.HashMap;

import rx.Observable;

public class BatchDetailsPesenter extends BasePresenter<BatchDetailsView> {
    public BatchDetailsPesenter(BatchDetailsView view){
        attachView(view);
    }
    /***
     *   获取头部数据
     */
    public void orderProductDetail(Context mContext, String id){
        // Shows no indicator of its own but still calls hideLoading in onFinish. The view must
        // tolerate this when nothing is showing, including the reload started from atchIncomplete.
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("id",id);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.orderProductDetail(Constant.createParameter(mHashMap)), new ApiCallback<FactoryBatchBean>() {
            @Override
            public void onSuccess(FactoryBatchBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.loadTopSuccess(model.getData());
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
    /***
     * 获取入库批次衣列表
     */
    public void atchInRellist(Context mContext, String id, int pageNum, int pageSize)    {
        // Raw HashMap. The page values are turned into strings by concatenation, so pageNum 2 and
        // pageSize 20 are sent as "2" and "20".
        HashMap mHashMap = new HashMap<String,String>();
        mHashMap.put("inId",id);
        mHashMap.put("pageNum",""+pageNum);
        mHashMap.put("pageSize",""+pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.atchInRellist(Constant.createParameter(mHashMap)), new ApiCallback<BatchlistBean>() {
            @Override
            public void onSuccess(BatchlistBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.loadlListSuccess(model.getData());
                }else{
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Ends with refreshFinish instead of hideLoading, because this method never calls
                // showLoading.
                mvpView.refreshFinish();
            }
        });
    }
    /***
     * 新增批次衣
     */
    public void BatchInReladd(Context mContext, String id, String addid,String scanCode) {
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("inId",id);
        // Each optional key is sent only when it is not empty, so the request carries a selection,
        // a scan code, or both.
        if(!CheckUtils.isEmpty(addid)) {
            mHashMap.put("orderProIds", addid);
        }
        if(!CheckUtils.isEmpty(scanCode)) {
            mHashMap.put("scanCode", scanCode);
        }
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));

        // An empty addid selects the scan endpoint searchBatchInReladd, otherwise BatchInReladd.
        // For example, addid "" with scanCode "X1" sends inId, scanCode and the token to
        // searchBatchInReladd.
        Observable<StringBean> observable  =  CheckUtils.isEmpty(addid)?apiStores.searchBatchInReladd(Constant.createParameter(mHashMap))
                                                                       :apiStores.BatchInReladd(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if(model.getHttpCode() == 200){
                    // Tells the view which path succeeded: true after a scan add, false after a
                    // selection add.
                    mvpView.reladdSuccess(CheckUtils.isEmpty(addid));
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
    /***
     * 删除批次衣
     */
    public void BatchInReldelete(Context mContext, String id) {
        mvpView.showLoading();
        HashMap<String,String> mHashMap =  new HashMap<>();
        // The id string is sent unchanged under the plural key ids. The success text is a fixed
        // local string, not the server's message.
        mHashMap.put("ids",id);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.BatchInReldelete(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.deleteSuccess("删除成功");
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
    /***
     * 移入批次
     */
    public void batchshift(Context mContext, String id, String productIds)  {
        mvpView.showLoading();
        HashMap<String,String> mHashMap =  new HashMap<>();
        mHashMap.put("inId",id);
        // productIds is sent as it is under orderProIds, so the caller must put any list of ids
        // into that one string.
        mHashMap.put("orderProIds",productIds);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.batchshift(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.moveSuccess();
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
    /***
     * 批次完成
     */
    public void atchIncomplete(Context mContext, String id){
        mvpView.showLoading();
        HashMap<String,String> mHashMap ;
        mHashMap = new HashMap<>();
        mHashMap.put("id",id);
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        addSubscription(apiStores.atchIncomplete(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if(model.getHttpCode() == 200){
                    // Starts a header reload before reporting completion, so the view's top
                    // section can show the finished batch.
                    orderProductDetail(mContext,id);
                    mvpView.batchFinish("批次完成");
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
    /***
     * 删除批次
     */
    public void batchIndelete(Context mContext, String id){
        mvpView.showLoading();
        HashMap<String,String> mHashMap ;
        mHashMap = new HashMap<>();
        mHashMap.put("id",id);
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        // Deletes the whole batch by its id, unlike BatchInReldelete, which removes garments from
        // it; the view gets a fixed success text.
        addSubscription(apiStores.batchIndelete(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if(model.getHttpCode() == 200){
                    mvpView.deleteBatchSuccess("删除成功");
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
}
