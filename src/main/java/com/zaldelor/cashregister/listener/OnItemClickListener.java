/*
 * Callback that passes an untyped item object together with an integer id.
 */
package com.zaldelor.cashregister.listener;

/**
 * 点击事件监听
 */
public interface OnItemClickListener {
    void onSureItemClick(Object itemBean,int id);

}
