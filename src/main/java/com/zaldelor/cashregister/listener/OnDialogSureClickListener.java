/*
 * Single-method callback that hands an untyped item object back to its listener.
 */
package com.zaldelor.cashregister.listener;

/**
 *  点击的接口
 */

public interface OnDialogSureClickListener {
    void onSureItemClick(Object itemBean);
}
