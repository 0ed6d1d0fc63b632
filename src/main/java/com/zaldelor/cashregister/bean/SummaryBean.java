/*
 * Holds a takings summary: an overall amount, a fee and a refund figure, plus one PayListBean per
 * payment method with its count, amount, fee and label. All amounts are plain ints as received.
 * Nothing here sums payList or checks it against totalAmt.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.List;

public class SummaryBean extends BaseBean<SummaryBean>{

    private int totalAmt;
    private int fee;
    private List<PayListBean> payList;
    /**
     * refundAmt has a getter but no setter in this class.
     */
    private int refundAmt;

    public int getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(int totalAmt) {
        this.totalAmt = totalAmt;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public List<PayListBean> getPayList() {
        return payList;
    }

    public void setPayList(List<PayListBean> payList) {
        this.payList = payList;
    }

    public int getRefundAmt() {
        return refundAmt;
    }

    /**
     * Unlike the nested beans in StockinBean, PayListBean does not implement Serializable.
     */
    public static class PayListBean {

        private int payMethod;
        private int fee;
        private int cnt;
        private int amount;
        private String payMethodText;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        /**
         * Returns the CheckUtils.isEmptyString result for the stored label, not the raw field.
         */
        public String getPayMethodText() {
            return CheckUtils.isEmptyString(payMethodText);
        }

        public void setPayMethodText(String payMethodText) {
            this.payMethodText = payMethodText;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }
    }
}
