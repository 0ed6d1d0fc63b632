/*
 * Holds one page of a garment list: a page count and a list of ListBean rows. Each row carries
 * order, code, status, shelf, factory and batch fields read through getters, while bindCode, phone
 * and check also have setters, so those can be changed on an existing row.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Paged garment list of the clothing manager.
 */
public class ClothIngManageBean extends BaseBean<ClothIngManageBean> {

    private int pages;
    /**
     * Null until assigned; no method here creates an empty list, so an absent list stays null and
     * must be checked before iterating.
     */
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested row type with no explicit constructor, so every field starts at its Java
     * default: 0, false or null.
     */
    public static class ListBean {

        private int id;
        private String orderId;
        private String orderNo;
        private String productName;
        private String scanCode;
        private String bindCode;
        private int type;
        private int statusVal;
        private String statusText;
        private String storeShelfNo;
        private String factoryName;
        private String tranNum;
        private String tranTypeName;
        private String tranTypeText;
        private String batchInCode;
        private String batchOutCode;
        private int subtotal;
        /**
         * createTime is a long, unlike the int fields, so it can hold values beyond the int range.
         */
        private long createTime;
        private boolean isEnableBindCode;
        private boolean isEnablePrint;
        private boolean inBatch;
        private String userJson; // JSON {"n":name,"p":phone}
        private String phone; // local only
        private boolean check; // local only

        public int getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getScanCode() {
            return scanCode;
        }

        public String getBindCode() {
            return bindCode;
        }

        /**
         * Replaces the bind code on this row only; the new value is not checked, so null or empty
         * is accepted.
         */
        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        public int getType() {
            return type;
        }

        public int getStatusVal() {
            return statusVal;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getStoreShelfNo() {
            return storeShelfNo;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getTranNum() {
            return tranNum;
        }

        public String getTranTypeName() {
            return tranTypeName;
        }

        public String getTranTypeText() {
            return tranTypeText;
        }

        public String getBatchInCode() {
            return batchInCode;
        }

        public String getBatchOutCode() {
            return batchOutCode;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isEnableBindCode() {
            return isEnableBindCode;
        }

        public boolean isEnablePrint() {
            return isEnablePrint;
        }

        /**
         * Named getInBatch rather than isInBatch, unlike the other boolean getters in this row.
         */
        public boolean getInBatch() {
            return inBatch;
        }

        public String getUserJson() {
            return userJson;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check is a per-row flag; setting it on one row leaves every other row unchanged.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
