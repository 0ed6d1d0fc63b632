/*
 * Declares the callbacks a member-management screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.VipGroupBean;
import com.zaldelor.cashregister.bean.VipLeverBean;

import java.util.List;

public interface VipManagerView extends BaseView {
    void loadFailure(String tag);
    void loadvipLeverSucceed(List<VipLeverBean.ListBean> lever);
    /**
     * Group results arrive in two methods with the same List of VipGroupBean type, and a newly
     * built group arrives alone through buildGroupingSucceed.
     */
    void loadvipGroupSucceed(List<VipGroupBean> groupBeans);
    void loadAllSserGroupSucceed(List<VipGroupBean> groupBeans);
    void buildGroupingSucceed(VipGroupBean success);
}
