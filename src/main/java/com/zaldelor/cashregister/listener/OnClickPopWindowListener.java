/*
 * Single-method callback that hands an untyped item object back from a pop-up window.
 */
package com.zaldelor.cashregister.listener;

/**
 *
 *  PopWindow点击的接口
 *
 */

public interface OnClickPopWindowListener {
    void onSureItemClick(Object itemBean);
}
