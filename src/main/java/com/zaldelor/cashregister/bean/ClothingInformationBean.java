/*
 * Detail record for one garment in an order, delivered as a response envelope whose data is
 * another ClothingInformationBean. It gathers identifiers (id, orderId, orderNo, productRelId,
 * scan and bind codes), names (service, product, brand, store), the current status with its time
 * and worker name, store and shelf data, a packaging flag, free-text descriptions, an image list
 * and an accessory list. Every member is a plain getter or setter; no value is derived from
 * another, and the class does not check that related fields agree.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

public class ClothingInformationBean extends BaseBean<ClothingInformationBean> {

    /**
     * A plain int code; no value is interpreted in this class.
     */
    private int type;
    private String serviceName;
    private String scanCode;
    /**
     * The order is identified both by this int id and by the String orderNo; the two are stored
     * separately, and nothing here checks that they match.
     */
    private int orderId;
    private String effectDesc;
    private String bindCode;
    private String bindAliasCode;
    private String annexDesc;
    /**
     * Kept as a String rather than a number, so callers must parse it to do arithmetic.
     */
    private String picCnt;
    private String productName;
    /**
     * An int id, separate from id and orderId, defaulting to 0 when absent.
     */
    private int productRelId;
    private String statusText;
    /**
     * Both createTime and statusTime are stored as longs, and no conversion is done here.
     */
    private long createTime;
    private String brandName;
    private String storeName;
    private String storeMark;
    /**
     * An int flag like the one of the same name in AnnexListBean; no value is interpreted in this
     * class.
     */
    private int isPackaged;
    private String storeShelfNo;
    /**
     * proTotal and proIndex are the same pair of counters as in ClothingAnnexBean and are only
     * stored here, with no range check between them.
     */
    private int proTotal;
    /**
     * Stays null until it is set or deserialized, and callers get the stored list reference back.
     */
    private List<ProductRelImgBean> productImgList;
    private int proIndex;
    private int id;
    private int tranNum;
    private String orderNo;
    private String statusWorkName;
    /**
     * A long like createTime; set on its own, with no link to statusText or statusWorkName.
     */
    private long statusTime;
    private String flawDesc;//待处理瑕疵描述
    private String colorDesc;//颜色描述
    private String addServiceDesc;//洗鞋明细
    /**
     * Uses the same AnnexListBean element type as ClothingAnnexBean, so accessory rows can be
     * shown the same way from either bean; null until filled.
     */
    private List<AnnexListBean> annexList;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreMark() {
        return storeMark;
    }

    public void setStoreMark(String storeMark) {
        this.storeMark = storeMark;
    }

    public int getProTotal() {
        return proTotal;
    }

    public void setProTotal(int proTotal) {
        this.proTotal = proTotal;
    }

    public int getProIndex() {
        return proIndex;
    }

    public void setProIndex(int proIndex) {
        this.proIndex = proIndex;
    }

    public String getStoreShelfNo() {
        return storeShelfNo;
    }

    public void setStoreShelfNo(String storeShelfNo) {
        this.storeShelfNo = storeShelfNo;
    }

    public int getIsPackaged() {
        return isPackaged;
    }

    public void setIsPackaged(int isPackaged) {
        this.isPackaged = isPackaged;
    }

    public List<ProductRelImgBean> getProductImgList() {
        return productImgList;
    }

    public void setProductImgList(List<ProductRelImgBean> productImgList) {
        this.productImgList = productImgList;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public int getProductRelId() {
        return productRelId;
    }

    public void setProductRelId(int productRelId) {
        this.productRelId = productRelId;
    }

    public String getAddServiceDesc() {
        return addServiceDesc;
    }

    public void setAddServiceDesc(String addServiceDesc) {
        this.addServiceDesc = addServiceDesc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBindAliasCode() {
        return bindAliasCode;
    }

    public void setBindAliasCode(String bindAliasCode) {
        this.bindAliasCode = bindAliasCode;
    }

    public String getFlawDesc() {
        return flawDesc;
    }

    public void setFlawDesc(String flawDesc) {
        this.flawDesc = flawDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getStatusWorkName() {
        return statusWorkName;
    }

    public void setStatusWorkName(String statusWorkName) {
        this.statusWorkName = statusWorkName;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public long getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(long statusTime) {
        this.statusTime = statusTime;
    }

    public String getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAnnexDesc() {
        return annexDesc;
    }

    public void setAnnexDesc(String annexDesc) {
        this.annexDesc = annexDesc;
    }

    public String getPicCnt() {
        return picCnt;
    }

    public void setPicCnt(String picCnt) {
        this.picCnt = picCnt;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public List<AnnexListBean> getAnnexList() {
        return annexList;
    }

    public void setAnnexList(List<AnnexListBean> annexList) {
        this.annexList = annexList;
    }
}
