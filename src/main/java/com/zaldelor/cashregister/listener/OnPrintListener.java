/*
 * Print result callback with separate no-argument methods for success and for failure.
 */
package com.zaldelor.cashregister.listener;

/**
 * 打印结果回调
 */
public interface OnPrintListener {

    void onPrintSucced();

    void onPrintFail();
}
