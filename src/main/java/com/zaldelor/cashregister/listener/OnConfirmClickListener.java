/*
 * Callback that delivers a child item's position together with its untyped item object.
 */
package com.zaldelor.cashregister.listener;

/**
 *  确认点击的接口
 */

public interface OnConfirmClickListener {
    void onChildItemClick(int position, Object itemBean);
}
