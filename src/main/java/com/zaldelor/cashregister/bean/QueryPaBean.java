/*
 * Carries a payment method code and text, an amount, a refundable amount, a trade time and an
 * extraJson string, readable only through getters.
 */
package com.zaldelor.cashregister.bean;

import java.io.Serializable;

/**
 * One payment of an order; the same class is the row and the list response.
 */
public class QueryPaBean extends BaseListBean<QueryPaBean> implements Serializable {

    private int payMethod;
    private String payMethodText;
    /**
     * amount is a String while refundableAmount is a double, so comparing them needs parsing
     * first, and the double can carry rounding error.
     */
    private String amount;
    private double refundableAmount;
    private long tradeTime;
    private String extraJson;

    public int getPayMethod() {
        return payMethod;
    }

    public String getPayMethodText() {
        return payMethodText;
    }

    public String getAmount() {
        return amount;
    }

    public double getRefundableAmount() {
        return refundableAmount;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public String getExtraJson() {
        return extraJson;
    }
}
