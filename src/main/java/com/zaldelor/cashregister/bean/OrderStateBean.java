/*
 * Holds one step of an order's progress: display text, a long creation time and a flag read
 * through isCheck(); there are no setters, so no method here changes them.
 */
package com.zaldelor.cashregister.bean;

/**
 * One order progress step; the same class is the row and the list response.
 */
public class OrderStateBean extends BaseListBean<OrderStateBean> {

    private String showText;
    private long createTime;
    private boolean check; // step reached

    public String getShowText() {
        return showText;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isCheck() {
        return check;
    }
}
