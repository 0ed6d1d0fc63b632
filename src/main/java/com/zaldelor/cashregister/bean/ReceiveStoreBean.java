/*
 * Holds a record tying an order to a store, a factory and logistics and store-work details. It
 * carries ids, names, the order number and id, status and finish codes with their texts, and
 * several times. Most members are plain accessors. getRemark passes remark through
 * CheckUtils.isEmptyString, and orderId, orderNo, createTime and workName have getters but no
 * setters in this class. The logistics fields and storeWorkTime are typed Object, so any assigned
 * value is kept without conversion.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.utils.CheckUtils;

public class ReceiveStoreBean extends BaseBean<ReceiveStoreBean> {

    private long createTime;//创建时间
    private String remark;//订单备注
    /**
     * finishText and isFinish are set separately, and nothing here keeps the text in line with the
     * code; status and statusText behave the same way.
     */
    private String finishText;
    private int isFinish;

    private int cityId;//城市
    private int storeId;//商家Id
    private int factoryId;
    /**
     * Typed long, while logisticsWorkTime and storeWorkTime are Object, so code that compares
     * these times must convert the Object values itself.
     */
    private long factoryWorkTime;//到达工厂时间

    private String code;
    private int productCnt;
    private String statusText;

    private String storeName;//商家名字
    private String factoryName;

    private String workName;//轮胎工名字
    private String orderNo;//订单号
    private String orderId;//订单id
    private int id;
    private int status;

    private int mercId;
    /**
     * Object-typed fields accept any value; a reader must check the runtime type before treating a
     * name, phone or time as a String or number.
     */
    private Object logisticsWorkName;
    private Object logisticsWorkPhone;
    private Object logisticsWorkTime;
    private Object storeWorkTime;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored remark passed through CheckUtils.isEmptyString rather than the raw field,
     * so the value written by setRemark and the value read back may differ.
     */
    public String getRemark() {
        return CheckUtils.isEmptyString(remark);
    }

    /**
     * orderId, orderNo, createTime and workName expose only getters here, so they keep their
     * default values (null or 0) unless filled by other means.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;

    }

    public long getCreateTime() {
        return createTime;
    }

    public String getWorkName() {
        return workName;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }


    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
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

    public Object getLogisticsWorkPhone() {
        return logisticsWorkPhone;
    }

    public void setLogisticsWorkPhone(Object logisticsWorkPhone) {
        this.logisticsWorkPhone = logisticsWorkPhone;
    }

    public Object getLogisticsWorkName() {
        return logisticsWorkName;
    }

    public void setLogisticsWorkName(Object logisticsWorkName) {
        this.logisticsWorkName = logisticsWorkName;
    }

    public Object getLogisticsWorkTime() {
        return logisticsWorkTime;
    }

    public void setLogisticsWorkTime(Object logisticsWorkTime) {
        this.logisticsWorkTime = logisticsWorkTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public Object getStoreWorkTime() {
        return storeWorkTime;
    }

    public void setStoreWorkTime(Object storeWorkTime) {
        this.storeWorkTime = storeWorkTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
