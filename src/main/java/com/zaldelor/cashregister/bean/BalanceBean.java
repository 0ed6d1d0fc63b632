/*
 * Response envelope whose data is another BalanceBean holding the fields of a balance recharge:
 * trade and sequence numbers, payment method, amount, status, a code URL, the resulting balance
 * and the paid price. All of its accessors are read-only.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.utils.CheckUtils;

/**
 * 余额充值query
 */

public class BalanceBean extends BaseBean<BalanceBean> {

    private String tradeSeq;
    private int payMethod;
    private int amount;
    private int status;
    private String codeUrl;
    private String seq;
    private int balance;
    private int paidPrice;

    public String getTradeSeq() {
        return tradeSeq;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public int getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getSeq() {
        return seq;
    }

    public int getBalance() {
        return balance;
    }

    /**
     * Returns the same balance field as getBalance.
     */
    public int getIntbalance() {
        return balance;
    }

    /**
     * 实付价格
     */
    public String getPaidPrice() {
        // Unlike amount and balance, which come back as raw ints, the paid price is turned into a
        // String by CheckUtils.isEmptyNumber.
        return CheckUtils.isEmptyNumber(paidPrice);
    }

}
