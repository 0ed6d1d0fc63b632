/*
 * Declares the callbacks a statistics screen implements, plus BaseView's loading methods.
 * Business, summary, revenue and ChageInfoBean results each arrive as one bean. Two pie datasets
 * arrive separately as Lists of PieBean. Failures arrive as a String tag.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.BusinessBean;
import com.zaldelor.cashregister.bean.ChageInfoBean;
import com.zaldelor.cashregister.bean.PieBean;
import com.zaldelor.cashregister.bean.RevenueCntBean;
import com.zaldelor.cashregister.bean.SummaryBean;

import java.util.List;

public interface StatisticDetailsView extends BaseView {
    void loadFail(String tag);
    void businessSuccess(BusinessBean businessBean);
    void SummarySuccess(SummaryBean summaryBean);
    void RevenueSucceed(RevenueCntBean revenueCnt);
    /**
     * Shares the List of PieBean type with orderPieSucceed, so one chart routine can render either
     * dataset.
     */
    void chagePieSucceed(List<PieBean> pies);
    void orderPieSucceed(List<PieBean> pies);
    void ChageInfoBeanSucceed(ChageInfoBean chageInfo);
}
