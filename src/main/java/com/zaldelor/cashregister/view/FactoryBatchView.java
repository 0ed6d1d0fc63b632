/*
 * Declares the callbacks a factory-batch list screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.BatchlTabBean;

import java.util.List;

public interface FactoryBatchView extends BaseView {
    void loadFail(String tag);
    void finishLoad();
    /**
     * The page number travels with the rows, so the implementer can choose between replacing the
     * list and appending to it.
     */
    void loadSuccess(List<BatchlTabBean.ListBean> Data, int page);
    void receiveBagNumberData(List<BatchlTabBean.ListBean> Data);
    void loadFinishSuccess(String tag);
    void deleteSuccess(String tag);
}
