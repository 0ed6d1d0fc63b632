/*
 * Declares the callbacks an order-creation screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.ReadBean;
import com.zaldelor.cashregister.bean.UserInfoBean;

public interface CreateOrdersView extends BaseView {
    void loadFail(String tag);
    /**
     * The user and clothing results each come with a String tag, so one implementer can tell apart
     * several requests that return the same bean type.
     */
    void loadOrderSuccess(UserInfoBean bean, String tag);
    void loadClothingSuccess(ClothginQuiryBean bean,String tag);
    void loadRfrdSuccess(ReadBean bean);
}
