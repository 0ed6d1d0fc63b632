/*
 * Holds one batch record as fields read and written through paired getters and setters, with no
 * behavior beyond storage except in two getters. getIsFinish turns the stored int flag into a
 * boolean. getCode passes the stored code through CheckUtils.isEmptyString instead of returning it
 * directly, so those two reads can differ from what their setters stored. No setter checks or
 * updates another field.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.utils.CheckUtils;

public class FactoryBatchBean extends BaseBean<FactoryBatchBean> {

    private String code;
    private int mercId;
    private String mercName;
    private int storeId;
    private String storeName;
    private int cityId;
    private String id;
    /**
     * This time and the three work times below are primitive longs, so an unset value reads as 0
     * rather than null.
     */
    private long createTime;
    private int status;
    /**
     * Kept as the raw int passed to setIsFinish; only getIsFinish interprets it, and no getter
     * returns the int itself.
     */
    private int isFinish;
    private long logisticsWorkTime;
    private String logisticsWorkName;
    private String logisticsWorkPhone;
    private long storeWorkTime;
    private long factoryWorkTime;
    /**
     * factoryId and factoryWorkName are typed Object while the other ids and names are int or
     * String, so whatever is stored comes back untyped and callers must check its runtime type
     * before casting.
     */
    private Object factoryId;
    private String factoryName;
    private Object factoryWorkName;
    private String storeRegionalDesc;
    private String storeAddrDesc;
    /**
     * statusText and finishText are stored on their own; nothing here derives them from status or
     * isFinish, so callers must keep each pair in agreement.
     */
    private String statusText;
    /**
     * The three counts are ints that default to 0, so an unset count cannot be told apart from a
     * real zero.
     */
    private int sortingCnt;
    private int productCnt;
    private int annexCnt;
    private String finishText;

    /**
     * Only the exact value 1 reads as true; 0, 2 or -1 all read as false, so distinct nonzero
     * codes cannot be told apart through this getter.
     */
    public boolean getIsFinish() {
        return isFinish == 1 ? true : false;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getMercId() {
        return mercId;
    }

    public void setMercId(int mercId) {
        this.mercId = mercId;
    }

    public String getFinishText() {
        return finishText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    /**
     * Returns the result of CheckUtils.isEmptyString applied to the stored code, not the field
     * itself; setCode stores its argument unchanged, so a read may not equal the value last
     * written.
     */
    public String getCode() {
        return CheckUtils.isEmptyString(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getLogisticsWorkPhone() {
        return logisticsWorkPhone;
    }

    public void setLogisticsWorkPhone(String logisticsWorkPhone) {
        this.logisticsWorkPhone = logisticsWorkPhone;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    public String getLogisticsWorkName() {
        return logisticsWorkName;
    }

    public void setLogisticsWorkName(String logisticsWorkName) {
        this.logisticsWorkName = logisticsWorkName;
    }

    public long getLogisticsWorkTime() {
        return logisticsWorkTime;
    }

    public void setLogisticsWorkTime(long logisticsWorkTime) {
        this.logisticsWorkTime = logisticsWorkTime;
    }

    public long getStoreWorkTime() {
        return storeWorkTime;
    }

    public void setStoreWorkTime(long storeWorkTime) {
        this.storeWorkTime = storeWorkTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public Object getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(Object factoryId) {
        this.factoryId = factoryId;
    }

    public Object getFactoryWorkName() {
        return factoryWorkName;
    }

    public void setFactoryWorkName(Object factoryWorkName) {
        this.factoryWorkName = factoryWorkName;
    }

    public int getSortingCnt() {
        return sortingCnt;
    }

    public void setSortingCnt(int sortingCnt) {
        this.sortingCnt = sortingCnt;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public long getFactoryWorkTime() {
        return factoryWorkTime;
    }

    public void setFactoryWorkTime(long factoryWorkTime) {
        this.factoryWorkTime = factoryWorkTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getStoreRegionalDesc() {
        return storeRegionalDesc;
    }

    public void setStoreRegionalDesc(String storeRegionalDesc) {
        this.storeRegionalDesc = storeRegionalDesc;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getStoreAddrDesc() {
        return storeAddrDesc;
    }

    public void setStoreAddrDesc(String storeAddrDesc) {
        this.storeAddrDesc = storeAddrDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
