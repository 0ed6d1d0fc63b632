/*
 * Declares the callbacks a photo screen implements: a token String, an add-success signal, the
 * ProductRelImgBean that was removed, and a failure tag.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.ProductRelImgBean;

public interface CameraView extends BaseView {
    void loadFail(String tag);
    void loadQiniuToken(String token);
    void addphotoSucceed();
    void deletePhoto(ProductRelImgBean imgBean);
}
