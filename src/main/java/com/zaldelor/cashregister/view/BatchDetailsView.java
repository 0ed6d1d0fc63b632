/*
 * Declares the callbacks a batch-details screen implements, plus BaseView's loading methods. The
 * header data arrives as FactoryBatchBean and the list data as BatchlistBean. Outcomes without
 * data are signalled by String tags or bare calls.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.bean.FactoryBatchBean;

public interface BatchDetailsView extends BaseView {
    void loadFail(String tag);
    void refreshFinish();
    void loadTopSuccess(FactoryBatchBean bean);
    void loadlListSuccess(BatchlistBean bean);
    void moveSuccess();
    /**
     * The single boolean is the only data passed with this success.
     */
    void reladdSuccess(boolean bag);
    void deleteSuccess(String tag);
    void batchFinish(String tag);
    void deleteBatchSuccess(String tag);
}
