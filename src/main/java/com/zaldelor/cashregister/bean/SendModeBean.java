/*
 * Holds a value and display text read through getters, plus a check flag that setCheck changes on
 * that instance only.
 */
package com.zaldelor.cashregister.bean;

/**
 * A send mode option; the same class is the row and the list response.
 */
public class SendModeBean extends BaseListBean<SendModeBean> {

    private String val;
    private String showText;
    private boolean check; // local only

    public String getVal() {
        return val;
    }

    public String getShowText() {
        return showText;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
