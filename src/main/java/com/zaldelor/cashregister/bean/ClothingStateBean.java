/*
 * A status option with text, a value and display text; the three-argument constructor sets all of
 * them, and the no-argument one leaves them null.
 */
package com.zaldelor.cashregister.bean;

/**
 * A garment status option; the same class is the row and the list response.
 */
public class ClothingStateBean extends BaseListBean<ClothingStateBean> {

    private String text;
    private String val;
    private String showText;

    public String getText() {
        return text;
    }

    public String getVal() {
        return val;
    }

    public ClothingStateBean() {
    }

    /**
     * Argument order is text, val, showText.
     */
    public ClothingStateBean(String text, String val, String showText) {
        this.text = text;
        this.val = val;
        this.showText = showText;
    }
}
