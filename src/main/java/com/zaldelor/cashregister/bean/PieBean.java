/*
 * Carries one payment-method entry of a list result: a date and a creation time as raw long
 * values, paid and refunded amounts as ints, and the method as both an int code and a text.
 */
package com.zaldelor.cashregister.bean;

public class PieBean extends BaseListBean<PieBean> {
    private long date;
    /**
     * payAmount and refundAmount are kept as separate ints and never combined here.
     */
    private int payAmount;
    /**
     * payMethod and payMethodText are set independently, so nothing here keeps the code and its
     * text in step.
     */
    private int payMethod;
    private String payMethodText;
    private int refundAmount;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayMethodText() {
        return payMethodText;
    }

    public void setPayMethodText(String payMethodText) {
        this.payMethodText = payMethodText;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    private long createTime;
}
