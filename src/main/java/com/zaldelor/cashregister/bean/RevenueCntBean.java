/*
 * Holds five int counts, each 0 when never set and readable only through getters.
 */
package com.zaldelor.cashregister.bean;

/**
 * Business count report; data is the nested DataBean.
 */
public class RevenueCntBean extends BaseBean<RevenueCntBean.DataBean> {

    /**
     * Static nested class, so it needs no outer RevenueCntBean instance to be created.
     */
    public static class DataBean {

        private int orderCnt;
        private int userCnt;
        private int rechargeCnt;
        private int takeProCnt;
        private int sendProCnt;

        public int getOrderCnt() {
            return orderCnt;
        }

        public int getUserCnt() {
            return userCnt;
        }

        public int getRechargeCnt() {
            return rechargeCnt;
        }

        public int getTakeProCnt() {
            return takeProCnt;
        }

        public int getSendProCnt() {
            return sendProCnt;
        }
    }
}
