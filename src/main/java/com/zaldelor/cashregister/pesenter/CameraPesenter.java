/*
 * Handles photo work for an order item: fetching an upload token, saving image references to the
 * server, and deleting photos. Each request shows the loading indicator before it is sent and
 * hides it in onFinish. Results reach the CameraView through loadQiniuToken, addphotoSucceed,
 * deletePhoto or loadFail. deleteRelImg is the only path that can finish without a network call.
 */
package com.zaldelor.cashregister.pesenter;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.CameraTokenBean;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.CameraView;

import java.util.HashMap;

public class CameraPesenter extends BasePresenter<CameraView> {
    private boolean isloaderr;

    public CameraPesenter(CameraView mCameraView) {
        attachView(mCameraView);
    }

    //获取七牛的token数据
    public void qiniutoken() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.qiniutoken(Constant.createParameter(mHashMap)), new ApiCallback<CameraTokenBean>() {
            @Override
            public void onSuccess(CameraTokenBean model) {
                mvpView.hideLoading();
                if (model.getHttpCode() == 200) {
                    // Only the token string is passed on; the rest of the token response is
                    // dropped.
                    mvpView.loadQiniuToken(model.getData().getToken());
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

    //保存图片信息到服务器
    public void addphotoOrder(String orderProId, String compressImg) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // compressImg goes as a single string under the imgs key, and orderProId ties it to the
        // order item it belongs to.
        mHashMap.put("imgs", compressImg);
        mHashMap.put("orderProId", orderProId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.addroductRelImg(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.addphotoSucceed();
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

    //删除图片数据，本地图片直接移除，网络图片请求服务器删除
    public void deleteRelImg(ProductRelImgBean item) {
        mvpView.showLoading();
        String cameraImg = item.getCameraImg();
        // An empty image, or one whose path begins with http, is treated as stored on the server
        // and deleted by id. Anything else, such as a local file path, is only removed from the
        // view. CheckUtils.isEmpty is tested first, so the short-circuit of || keeps the substring
        // call from running on an empty value.
        if (CheckUtils.isEmpty(cameraImg) || cameraImg.substring(0, 4).equals("http")) {
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("id", String.valueOf(item.getId()));
            mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
            addSubscription(apiStores.deleteRelImg(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
                @Override
                public void onSuccess(StringBean model) {
                    mvpView.hideLoading();
                    if (model.getHttpCode() == 200) {
                        // The view is told to drop the photo only after the server answers 200, so
                        // a failed delete leaves the photo in place.
                        mvpView.deletePhoto(item);
                    } else {
                        mvpView.loadFail(model.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    mvpView.hideLoading();
                }
            });

        } else {
            // The local branch has no callback, so the indicator shown at the top of the method is
            // hidden here directly.
            mvpView.deletePhoto(item);
            mvpView.hideLoading();
        }
    }
}
