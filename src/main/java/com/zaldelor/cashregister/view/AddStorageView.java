/*
 * Reports results to an implementing view only as String tags, through one failure method and one
 * success method.
 */
package com.zaldelor.cashregister.view;

public interface AddStorageView extends BaseView {
    void loadFail(String tag);
    void loadSuccess(String tag);
}
