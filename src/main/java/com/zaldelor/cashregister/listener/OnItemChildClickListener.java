/*
 * Callback that reports which child view id was clicked and at what list position.
 */
package com.zaldelor.cashregister.listener;

/**
 * 点击事件监听
 */
public interface OnItemChildClickListener {
    void onChildItemClick(int itemId, int postion);

}
