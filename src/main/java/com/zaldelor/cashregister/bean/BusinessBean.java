/*
 * Response envelope whose data is another BusinessBean with eleven int business totals, such as
 * income, order count, coupon, debt, refund and stored-value amounts. The class computes nothing:
 * each total is only what was stored in it, and every total stays 0 when it is absent. Nine of the
 * totals have setters; the two stored-value totals are read-only.
 */
package com.zaldelor.cashregister.bean;

public class BusinessBean extends BaseBean<BusinessBean> {
    private int totalAmt;//总收入。
    private int cnt;//下单笔数
    private int paymentAmt;//应付金额
    private int orderAmt;//下单金额
    private int couponAmt;//优惠金额
    private int unpaidDebtAmt;//未还欠款
    private int paidDebtAmt;//已还欠款
    private int refundAmt;//已退款
    private int actualAmt;//实收款
    private int balanceAmt;//已收储值余额
    private int refBalanceAmt;//退还储值余额


    /**
     * refBalanceAmt and balanceAmt have getters only, so they can be filled only from deserialized
     * data, not through setters.
     */
    public int getRefBalanceAmt() {
        return refBalanceAmt;
    }

    public int getBalanceAmt() {
        return balanceAmt;
    }

    public int getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(int paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    public int getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(int totalAmt) {
        this.totalAmt = totalAmt;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public int getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(int orderAmt) {
        this.orderAmt = orderAmt;
    }

    public int getUnpaidDebtAmt() {
        return unpaidDebtAmt;
    }

    public void setUnpaidDebtAmt(int unpaidDebtAmt) {
        this.unpaidDebtAmt = unpaidDebtAmt;
    }

    public int getPaidDebtAmt() {
        return paidDebtAmt;
    }

    public void setPaidDebtAmt(int paidDebtAmt) {
        this.paidDebtAmt = paidDebtAmt;
    }

    public int getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(int refundAmt) {
        this.refundAmt = refundAmt;
    }

    public int getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(int actualAmt) {
        this.actualAmt = actualAmt;
    }
}
