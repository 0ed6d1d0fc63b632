/*
 * Carries one product entry: identifiers and bind codes, the product name and scan code, quantity
 * and type values, refund and packaging markers, a shelf number and the latest status as a value,
 * text, time and worker name. Every accessor reads or writes a single field, and int markers such
 * as hasRefund and isPackaged are returned as stored rather than converted to booleans.
 */
package com.zaldelor.cashregister.bean;

public class ProductListBean {

    /**
     * bindCode and bindAliasCode are separate strings; nothing here links one to the other.
     */
    private String bindAliasCode;
    /**
     * id and pid are distinct ints, both 0 until set.
     */
    private int id;
    private String bindCode;
    private String productName;
    private String scanCode;
    private int type;
    private int tranNum;
    private int pid;
    private int hasRefund;
    /**
     * statusVal, statusText, statusTime and statusWorkName are set one by one, so updating only
     * one of them leaves the other three holding the previous status.
     */
    private int statusVal;
    private String statusText;
    /**
     * Kept as a raw long; nothing here converts or formats it.
     */
    private long statusTime;
    private String statusWorkName;
    private String storeShelfNo;//仓库架子Id

    private String tranTypeName;
    /**
     * An int flag returned as stored; callers decide which values count as packaged.
     */
    private int isPackaged;

    public int getIsPackaged() {
        return isPackaged;
    }

    public void setIsPackaged(int isPackaged) {
        this.isPackaged = isPackaged;
    }

    public String getTranTypeName() {
        return tranTypeName;
    }

    public void setTranTypeName(String tranTypeName) {
        this.tranTypeName = tranTypeName;
    }

    public String getStoreShelfNo() {
        return storeShelfNo;
    }

    public void setStoreShelfNo(String storeShelfNo) {
        this.storeShelfNo = storeShelfNo;
    }

    public String getStatusWorkName() {
        return statusWorkName;
    }

    public void setStatusWorkName(String statusWorkName) {
        this.statusWorkName = statusWorkName;
    }

    public long getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(long statusTime) {
        this.statusTime = statusTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(int statusVal) {
        this.statusVal = statusVal;
    }

    public int getHasRefund() {
        return hasRefund;
    }

    public void setHasRefund(int hasRefund) {
        this.hasRefund = hasRefund;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBindAliasCode() {
        return bindAliasCode;
    }

    public void setBindAliasCode(String bindAliasCode) {
        this.bindAliasCode = bindAliasCode;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }
}
