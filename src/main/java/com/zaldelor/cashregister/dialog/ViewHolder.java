package com.zaldelor.cashregister.dialog;

/**
 * The holder type that listener.ViewConvertListener names; nothing implements that listener.
 */
public class ViewHolder {
}
