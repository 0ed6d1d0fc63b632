/*
 * Holds the details of one order, with its customer, payment and delivery fields plus a list of
 * ProductListBean entries, as independent values read and written through getters and setters with
 * no logic in between. Display texts such as statusText, payStatusText and takeModeText are stored
 * on their own, not derived from any code, so callers must keep them in agreement with the data
 * they describe. Setters accept any value, including null for the object fields.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

public class OrderInformationBean extends BaseBean<OrderInformationBean> {

    private int orderId;
    private String unionName;
    private String orderNo;
    private String statusText;
    private String userPhone;
    private String userName;
    /**
     * userId is a String while orderId is an int, so the two kinds of id cannot be compared or
     * exchanged without conversion.
     */
    private String userId;
    private String userGroup;
    /**
     * userBalance and paymentPrice are ints that default to 0, so an unset amount cannot be told
     * apart from a real zero.
     */
    private int userBalance;
    private String takeModeText;
    private String payStatusText;
    private int paymentPrice;

    /**
     * The only int code among the delivery fields; sendModeText is set separately and is not
     * computed from it.
     */
    private int sendMode;
    private String sendModeText;
    private int proCnt;   //商品件数
    private String sendName;
    private String sendPhone;
    private String sendAddress;
    private String takeExpressNo;
    private String takeExpressTypeText;
    private String sendExpressNo;
    private String sendExpressTypeText;
    /**
     * sendParcelCnt and sendWeight are Strings, not numbers, and are returned exactly as stored,
     * so a caller doing arithmetic must parse them and handle null or non-numeric text.
     */
    private String sendParcelCnt;
    private String sendWeight;
    /**
     * A boxed Long, unlike the int fields here, so it can be null; assigning the result of
     * getSendCreateTime to a primitive long while it is null throws NullPointerException on
     * unboxing.
     */
    private Long sendCreateTime;
    /**
     * Defaults to 0 when never set; nothing here checks it against productList.
     */
    private int annexCnt;

    /**
     * Null until setProductList is called; the getter returns the same list reference that was
     * set, so changes made through it affect this bean.
     */
    private List<ProductListBean> productList;

    public int getSendMode() {
        return sendMode;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getTakeExpressNo() {
        return takeExpressNo;
    }

    public void setTakeExpressNo(String takeExpressNo) {
        this.takeExpressNo = takeExpressNo;
    }

    public String getTakeExpressTypeText() {
        return takeExpressTypeText;
    }

    public void setTakeExpressTypeText(String takeExpressTypeText) {
        this.takeExpressTypeText = takeExpressTypeText;
    }

    public String getSendExpressNo() {
        return sendExpressNo;
    }

    public void setSendExpressNo(String sendExpressNo) {
        this.sendExpressNo = sendExpressNo;
    }

    public String getSendExpressTypeText() {
        return sendExpressTypeText;
    }

    public void setSendExpressTypeText(String sendExpressTypeText) {
        this.sendExpressTypeText = sendExpressTypeText;
    }

    public String getSendParcelCnt() {
        return sendParcelCnt;
    }

    public void setSendParcelCnt(String sendParcelCnt) {
        this.sendParcelCnt = sendParcelCnt;
    }

    public String getSendWeight() {
        return sendWeight;
    }

    public void setSendWeight(String sendWeight) {
        this.sendWeight = sendWeight;
    }

    public Long getSendCreateTime() {
        return sendCreateTime;
    }

    public void setSendCreateTime(Long sendCreateTime) {
        this.sendCreateTime = sendCreateTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSendModeText() {
        return sendModeText;
    }

    public void setSendModeText(String sendModeText) {
        this.sendModeText = sendModeText;
    }

    public int getProCnt() {
        return proCnt;
    }

    public void setProCnt(int proCnt) {
        this.proCnt = proCnt;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    public int getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(int paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getTakeModeText() {
        return takeModeText;
    }

    public void setTakeModeText(String takeModeText) {
        this.takeModeText = takeModeText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(int userBalance) {
        this.userBalance = userBalance;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }
}
