/*
 * Presenter for bag packing and shipping batches: it lists batches page by page, looks one up by
 * bag code, marks a batch complete and deletes one, reporting each outcome to FactoryBatchView.
 * Both list queries go through the same orderProductBatchIn endpoint and differ only in sending
 * "code" or paging fields. Neither list query shows a loading dialog, and both end in finishLoad.
 * Complete and delete show and hide a loading dialog and report fixed success strings. Each
 * request carries the stored access token, and a non-200 httpCode always ends in loadFail with the
 * server message.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BaseBean;
import com.zaldelor.cashregister.bean.BatchlTabBean;
import com.zaldelor.cashregister.bean.FactoryBatchBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.view.FactoryBatchView;

import java.util.HashMap;

/**
 * @functionality: 订单打包、出厂
 */
public class FactoryBatchPesenter extends BasePresenter<FactoryBatchView> {

    public FactoryBatchPesenter(FactoryBatchView view) {
        attachView(view);
    }

    /**
     * 按袋号查询
     *
     * @param status
     * @param bagCode
     */
    public void requestBagNumber(Context mContext, String status, String bagCode) {
        HashMap<String, String> mHashMap = new HashMap<>();
        // status must not be null, since isEmpty is called on it; an empty string leaves the
        // filter out, so no status key is sent.
        if (!status.isEmpty()) {
            mHashMap.put("status", status);
        }
        mHashMap.put("code", bagCode);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        // Same endpoint as the paged list, but with "code" instead of paging fields, so the result
        // goes to receiveBagNumberData without a page count.
        addSubscription(apiStores.orderProductBatchIn(Constant.createParameter(mHashMap)), new ApiCallback<BatchlTabBean>() {
            @Override
            public void onSuccess(BatchlTabBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.receiveBagNumberData(model.getData().getList());
                } else {
                    mvpView.loadFail(model.getMsg());

                }
            }

            @Override
            public void onFinish() {
                // Ends with finishLoad rather than hideLoading; no loading dialog was opened for
                // this request.
                mvpView.finishLoad();
            }
        });
    }


    /**
     * @param status   状态
     * @param pageNum  当前页码
     * @param pageSize 每页数量
     *                 订单打包、出厂，获取订单列表
     */
    public void orderProductBatchIn(Context mContext, String status, final int pageNum, final int pageSize) {
        HashMap mHashMap = new HashMap<>();
        if (!status.isEmpty()) {
            mHashMap.put("status", status);
        }
        // Page number and size travel as strings; for example, pageNum 2 and pageSize 20 become
        // "2" and "20".
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.orderProductBatchIn(Constant.createParameter(mHashMap)), new ApiCallback<BatchlTabBean>() {
            @Override
            public void onSuccess(BatchlTabBean model) {
                if (model.getHttpCode() == 200) {
                    // The page count from the reply is passed alongside this page's list.
                    mvpView.loadSuccess(model.getData().getList(), model.getData().getPages());
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.finishLoad();

            }
        });
    }

    /**
     * 完成打包
     *
     * @param mContext
     * @param id
     */
    public void orderProductComplete(final Context mContext, final String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.orderProductcomplete(Constant.createParameter(mHashMap)), new ApiCallback<FactoryBatchBean>() {
            @Override
            public void onSuccess(FactoryBatchBean model) {
                if (model.getHttpCode() == 200) {
                    // Success is reported with a fixed message, not the server's msg.
                    mvpView.loadFinishSuccess("完成成功");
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
     * 删除
     *
     * @param mContext
     * @param id
     */
    public void batchIndelete(final Context mContext, final String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Deletion is by batch id only; nothing from the reply is used beyond httpCode and msg.
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.batchIndelete(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.deleteSuccess("删除成功");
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
