/*
 * Holds a member's orders for one page: a showAllBtn flag and a PageInfoBean, which in turn holds
 * the page count and the list of ListBean rows. Reaching a row takes getPageInfo().getList(), and
 * either step may return null when its value was never set.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Paged orders of a member for pick-up.
 */
public class OrdersList extends BaseBean<OrdersList> {

    private boolean showAllBtn;
    private PageInfoBean pageInfo;

    public boolean isShowAllBtn() {
        return showAllBtn;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {

        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each row has order number, status and payment fields plus two counts, productCnt and
         * productReceiveCnt; no method here compares or combines them.
         */
        public static class ListBean {

            private int id;
            private String orderNo;
            /**
             * createTime is a long; payablePrice and the two counts are ints that default to 0.
             */
            private long createTime;
            private String statusText;
            private int payStatus;
            private String payStatusText;
            private int payablePrice;
            private int productCnt;
            private int productReceiveCnt;

            public int getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getStatusText() {
                return statusText;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getPayStatusText() {
                return payStatusText;
            }

            public int getPayablePrice() {
                return payablePrice;
            }

            public int getProductCnt() {
                return productCnt;
            }

            public int getProductReceiveCnt() {
                return productReceiveCnt;
            }
        }
    }
}
