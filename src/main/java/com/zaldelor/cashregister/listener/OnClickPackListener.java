/*
 * Callback that reports a clicked item's position together with its string content.
 */
package com.zaldelor.cashregister.listener;

/**
 * *点击item
 */
public interface OnClickPackListener {
    void onClick(int position ,String content);
}
