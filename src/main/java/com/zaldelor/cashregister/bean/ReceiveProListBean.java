/*
 * Holds ids, order number, scan code, product and service names and three int status fields for a
 * garment, all readable only through getters. Unlike ReceiveClothingBean it does not override
 * equals or hashCode, so two instances with the same scan code are still different objects in a
 * set.
 */
package com.zaldelor.cashregister.bean;

/**
 * A garment waiting to be received at the store; the same class is the row and the list response.
 */
public class ReceiveProListBean extends BaseListBean<ReceiveProListBean> {

    private int id;
    private int outId;
    private int productId;
    private String orderNo;
    private String scanCode;
    private String productName;
    private String serviceName;
    private int orderProType;
    /**
     * storeStatus and isStoreStatus are both raw ints; nothing in this class relates them.
     */
    private int storeStatus;
    private int isStoreStatus;

    public int getId() {
        return id;
    }

    public int getOutId() {
        return outId;
    }

    public int getProductId() {
        return productId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getOrderProType() {
        return orderProType;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public int getIsStoreStatus() {
        return isStoreStatus;
    }
}
