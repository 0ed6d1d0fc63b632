/*
 * Holds one record for a single scanned item: order number, scan code, store, product, colour,
 * counts, a transfer number and label, a certificate style and customer contact. The accessors are
 * plain getters and setters, except that getStoreName and getTranText pass their text through
 * CheckUtils.isEmptyString instead of returning the field directly.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.utils.CheckUtils;

public class StrikeBean extends BaseBean<StrikeBean> {

    private String colorDesc;
    private String tranText;
    private int productCnt;
    private int annexCnt;
    private String orderNo;
    private String scanCode;
    private long createTime;
    private String storeName;
    private String productName;
    private int storeId;
    /**
     * tranNum is an int, while tranText is a separate string field; the two are stored and read
     * independently.
     */
    private int tranNum;
    private int certStyle;
    /**
     * userName and userPhone start as empty strings. An instance built through the no-argument
     * constructor that never receives these values returns "" rather than null. setUserName(null)
     * or setUserPhone(null) still stores null.
     */
    private String userName = "";
    private String userPhone = "";

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getStoreName() {
        return CheckUtils.isEmptyString(storeName);
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getTranText() {
        return CheckUtils.isEmptyString(tranText);
    }

    public void setTranText(String tranText) {
        this.tranText = tranText;
    }

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getCertStyle() {
        return certStyle;
    }

    public void setCertStyle(int certStyle) {
        this.certStyle = certStyle;
    }
}
