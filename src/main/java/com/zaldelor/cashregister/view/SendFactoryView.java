/*
 * Declares the callbacks a send-to-factory screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.bean.FactoryBatchBean;

public interface SendFactoryView extends BaseView {
    void loadFail(String tag);
    void finishLoad();
    void loadSuccess(BatchlistBean beans);
    /**
     * Batch entry returns a FactoryBatchBean, while the list arrives separately as a BatchlistBean
     * through loadSuccess.
     */
    void batchEntrySuccess(FactoryBatchBean bean);
    void moveSuccess();
}
