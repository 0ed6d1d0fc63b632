/*
 * Carries five integer amounts, each readable only through a getter.
 */
package com.zaldelor.cashregister.bean;

/**
 * Recharge report; data is the nested DataBean.
 */
public class ChageInfoBean extends BaseBean<ChageInfoBean.DataBean> {

    /**
     * Static nested class, so it can be created without an outer ChageInfoBean instance; it has no
     * setters, and any field never assigned stays at the int default of 0.
     */
    public static class DataBean {

        private int totalAmt;
        private int actualAmt;
        private int giftAmt;
        private int refundAmt;
        private int amount;

        public int getTotalAmt() {
            return totalAmt;
        }

        public int getActualAmt() {
            return actualAmt;
        }

        public int getGiftAmt() {
            return giftAmt;
        }

        public int getRefundAmt() {
            return refundAmt;
        }

        public int getAmount() {
            return amount;
        }
    }
}
