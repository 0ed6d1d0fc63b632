/*
 * Holds one page of payment rows: a page count and a list of ListBean entries with sequence, order
 * number, amount, status, texts and trade time.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Paged payment records of a member.
 */
public class TradeRecordBean extends BaseBean<TradeRecordBean> {

    /**
     * pages is 0 and list null when never set, so check list before iterating.
     */
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String seq;
        private String orderNo;
        private int amount;
        /**
         * status is a raw int beside statusText; no method here maps between them.
         */
        private int status;
        private String statusText;
        private String payMethodText;
        private String orderOriginText;
        /**
         * tradeTime is a long, so it holds values past the int range.
         */
        private long tradeTime;

        public String getSeq() {
            return seq;
        }

        public String getOrderNo() {
            return orderNo;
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

        public String getPayMethodText() {
            return payMethodText;
        }

        public String getOrderOriginText() {
            return orderOriginText;
        }

        public long getTradeTime() {
            return tradeTime;
        }
    }
}
