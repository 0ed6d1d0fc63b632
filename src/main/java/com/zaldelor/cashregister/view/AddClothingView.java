/*
 * Declares the methods a clothing-picker screen implements, plus BaseView's loading methods.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.AddClothingItem;

import java.util.List;

public interface AddClothingView extends BaseView {
    void loadFail(String tag);
    void finishLoadMore();
    /**
     * getProjectSuccess and getSearchDataSuccess receive the same List of AddClothingItem type, so
     * one list adapter can display either result.
     */
    void getProjectSuccess(List<AddClothingItem> clothingItemList);
    void getSearchDataSuccess(List<AddClothingItem> clothingItemList);
}
