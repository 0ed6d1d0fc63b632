/*
 * Declares the callbacks a clothing-management screen implements, plus BaseView's loading methods.
 * The table data arrives as a ClothIngManageBean. Factories, states, print data and item details
 * arrive as their own bean types. finishload carries no data and signals only that loading has
 * ended.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.ClothIngManageBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.ClothingFactoryBean;
import com.zaldelor.cashregister.bean.ClothingStateBean;
import com.zaldelor.cashregister.bean.MarkprintBean;

import java.util.List;

public interface ClothingManageView extends BaseView {
    void loadFail(String tag);
    void clothIngTable(ClothIngManageBean manage);
    void factorySucceed(List<ClothingFactoryBean> factoryBeans);
    void marKprintSucceed(MarkprintBean bean);
    /**
     * Takes the nested ClothIngManageBean.ListBean row type, so a single bound row can be updated
     * in place rather than the whole table bean being reloaded.
     */
    void bindMarkSucceed(ClothIngManageBean.ListBean bean);
    void clothingDetailsSuccess(ClothginQuiryBean quiryBean);
    void clothingState(List<ClothingStateBean> statelist);
    void finishload();
}
