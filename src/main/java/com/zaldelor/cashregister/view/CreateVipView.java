/*
 * Declares the callbacks a member-creation screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.VipGroupBean;
import com.zaldelor.cashregister.bean.VipLeverBean;

import java.util.List;

public interface CreateVipView extends BaseView {
    void loadFailure(String tag);
    void loadVipLeverSucceed(List<VipLeverBean.ListBean> listBean);
    /**
     * Shares the List of VipGroupBean parameter type with loadAllPacketSucceed, so both results
     * can fill the same kind of list.
     */
    void loadvipGroupSucceed(List<VipGroupBean> groupBean);
    void buildUserSucceed();
    void loadAllPacketSucceed(List<VipGroupBean> groupBean);
}
