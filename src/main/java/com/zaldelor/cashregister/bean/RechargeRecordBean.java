/*
 * Holds one page of rows: a page count and a list of ListBean entries, each with a sequence
 * string, amount, gift amount, payment texts, creator id, worker name and trade time.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Paged recharge records of a member.
 */
public class RechargeRecordBean extends BaseBean<RechargeRecordBean> {

    /**
     * pages is 0 and list null when never set.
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
        /**
         * amount and giftAmount are separate ints; nothing here adds them together.
         */
        private int amount;
        private int giftAmount;
        private String payMethodText;
        private String paySceneText;
        private int createBy;
        private String workName;
        /**
         * tradeTime is a long, so it holds values past the int range.
         */
        private long tradeTime;

        public String getSeq() {
            return seq;
        }

        public int getAmount() {
            return amount;
        }

        public int getGiftAmount() {
            return giftAmount;
        }

        public String getPayMethodText() {
            return payMethodText;
        }

        public String getPaySceneText() {
            return paySceneText;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getWorkName() {
            return workName;
        }

        public long getTradeTime() {
            return tradeTime;
        }
    }
}
