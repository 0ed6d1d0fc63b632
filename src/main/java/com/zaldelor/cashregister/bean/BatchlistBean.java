/*
 * Paged list of the garments in one factory batch, parsed from JSON; only the per-row selection
 * flag can change in the app, and every other field is read as sent.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Paged list of the garments of a factory batch.
 */
public class BatchlistBean extends BaseBean<BatchlistBean> {

    /**
     * pages is the page count reported by the server and can be passed to
     * PageWrapper.addDataSource as totalPages.
     */
    private int pages;
    private int total;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int productId;
        private String orderNo;
        private String productName;
        private String serviceName;
        private String scanCode;
        private int subtotal;
        private String sortingText;
        private String statusText;
        private long createTime;
        /**
         * Selection flag for the app; it is not transient, so Gson would include it if a row were
         * turned back into JSON.
         */
        private boolean check; // local only

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getScanCode() {
            return scanCode;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public String getSortingText() {
            return sortingText;
        }

        public String getStatusText() {
            return statusText;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
