/*
 * Declares the callbacks a clothing-details screen implements: a ReceiptBean result, success and
 * failure tags, and BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.ReceiptBean;

public interface ClothingDetailsView extends BaseView {
    void loadFail(String tag);
    void loadReceipt(ReceiptBean bean);
    void loadSuccess(String tag);
}
