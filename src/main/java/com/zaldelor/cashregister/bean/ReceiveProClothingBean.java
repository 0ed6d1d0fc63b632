/*
 * Carries one received clothing record: creation time, factory and store names, scan code, product
 * name, two int codes for relation type and store status, and proList, a list of
 * ReceiveClothingBean entries. Each field has a plain getter and setter pair, with no derived
 * values and no checks.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

public class ReceiveProClothingBean extends BaseBean<ReceiveProClothingBean> {

    private long createTime;
    private String factoryName;
    private String storeName;
    private String scanCode;
    private String productName;
    private int productRelType;
    private int isStoreStatus;
    /**
     * setProList stores the caller's list reference unchanged and getProList returns that same
     * reference, so later changes to the list show through the bean; it is null until set.
     */
    private List<ReceiveClothingBean> proList;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getIsStoreStatus() {
        return isStoreStatus;
    }

    public void setIsStoreStatus(int isStoreStatus) {
        this.isStoreStatus = isStoreStatus;
    }

    public int getProductRelType() {
        return productRelType;
    }

    public void setProductRelType(int productRelType) {
        this.productRelType = productRelType;
    }

    public List<ReceiveClothingBean> getProList() {
        return proList;
    }

    public void setProList(List<ReceiveClothingBean> proList) {
        this.proList = proList;
    }
}
