/*
 * Holds one page of orders: a page count and a list of ListBean rows. Each row carries the order
 * number, member, payment, remark, factory transfer number and take and send details, plus a set
 * of isEnable flags returned as stored. Only remark and factoryTransNo have setters, so those two
 * can be changed on an existing row while every other field keeps the value it already holds.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Paged order list of the order query.
 */
public class OrderQuiryTabeleBean extends BaseBean<OrderQuiryTabeleBean> {

    /**
     * pages defaults to 0 and list to null when never set, so a caller must check list before
     * iterating.
     */
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested row type with no explicit constructor; all fields start at 0, false or null.
     */
    public static class ListBean {

        /**
         * id is a String here, while ClothIngManageBean rows use an int id, so it needs parsing
         * before any numeric comparison.
         */
        private String id;
        private String orderNo;
        private String cardNo;
        private String userName;
        private String userPhone;
        private String headimgPath;
        /**
         * createTime is a long, so it can hold values larger than the int range.
         */
        private long createTime;
        private String originText;
        private String statusText;
        /**
         * payStatus is a raw int with payStatusText beside it; nothing in this class links the
         * two.
         */
        private int payStatus;
        private String payStatusText;
        /**
         * payablePrice is an int, and no method here formats or scales it.
         */
        private int payablePrice;
        private String remark;
        private String userRemark;
        private String factoryTransNo;
        private String takeModeText;
        /**
         * takeDate and the take time bounds are Strings, so no date parsing or range check happens
         * here; the same holds for sendDate.
         */
        private String takeDate;
        private String takeTimeStart;
        private String takeTimeEnd;
        private String takeWorkName;
        private String takeExpressType;
        private String takeExpressNo;
        private String sendModeText;
        private String sendDate;
        private String sendWorkName;
        private String sendExpressType;
        private String sendExpressNo;
        /**
         * Each isEnable getter returns its flag as stored; the flags default to false.
         */
        private boolean isEnablePay;
        private boolean isEnablePrint;
        private boolean isEnableDestroy;
        private boolean isEnableStockIn;
        private boolean isEnableBatchIn;
        private boolean isEnableUpdateFactoryTransNo;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getHeadimgPath() {
            return headimgPath;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getOriginText() {
            return originText;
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

        public String getRemark() {
            return remark;
        }

        /**
         * Changes only this row's remark.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public String getFactoryTransNo() {
            return factoryTransNo;
        }

        /**
         * Replaces the factory transfer number on this row; the new value is not checked, so null
         * or empty is accepted.
         */
        public void setFactoryTransNo(String factoryTransNo) {
            this.factoryTransNo = factoryTransNo;
        }

        public String getTakeModeText() {
            return takeModeText;
        }

        public String getTakeDate() {
            return takeDate;
        }

        public String getTakeTimeStart() {
            return takeTimeStart;
        }

        public String getTakeTimeEnd() {
            return takeTimeEnd;
        }

        public String getTakeWorkName() {
            return takeWorkName;
        }

        public String getTakeExpressType() {
            return takeExpressType;
        }

        public String getTakeExpressNo() {
            return takeExpressNo;
        }

        public String getSendModeText() {
            return sendModeText;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getSendWorkName() {
            return sendWorkName;
        }

        public String getSendExpressType() {
            return sendExpressType;
        }

        public String getSendExpressNo() {
            return sendExpressNo;
        }

        public boolean isEnablePay() {
            return isEnablePay;
        }

        public boolean isEnablePrint() {
            return isEnablePrint;
        }

        public boolean isEnableDestroy() {
            return isEnableDestroy;
        }

        public boolean isEnableStockIn() {
            return isEnableStockIn;
        }

        public boolean isEnableBatchIn() {
            return isEnableBatchIn;
        }

        public boolean isEnableUpdateFactoryTransNo() {
            return isEnableUpdateFactoryTransNo;
        }
    }
}
