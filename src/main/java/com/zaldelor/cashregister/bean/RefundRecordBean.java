/*
 * Wraps a list of ListBean rows, each with a sequence string, an amount, a numeric status with its
 * text, audit and method texts and two long times; unlike the paged beans, there is no page count
 * here.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Refund records of an order.
 */
public class RefundRecordBean extends BaseBean<RefundRecordBean> {

    /**
     * Null when never set, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String seq;
        private int amount;
        /**
         * status is a raw int and statusText a separate string; no method here maps one to the
         * other.
         */
        private int status;
        private String statusText;
        private String auditStatusText;
        private String refundMethodText;
        private long createTime;
        private long tradeTime;

        public String getSeq() {
            return seq;
        }

        public int getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getAuditStatusText() {
            return auditStatusText;
        }

        public String getRefundMethodText() {
            return refundMethodText;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getTradeTime() {
            return tradeTime;
        }
    }
}
