/*
 * Describes one recharge option: base amount, gift amount and gift points, an attached card and
 * coupon count, and boolean flags for which of these are granted. It also holds a check flag and a
 * count string alongside the option's data. Every field has a plain getter and setter pair, with
 * no derived values. The boolean getters use the is prefix on fields that already start with is,
 * giving names such as isIsSendPoint.
 */
package com.zaldelor.cashregister.bean;

import java.io.Serializable;

/**
 * Extends BaseListBean with its own type, whereas the other beans in this package shown here
 * extend BaseBean.
 */
public class RechargeBean extends BaseListBean<RechargeBean> implements Serializable {

    private int id;
    private String name;
    private int amount;
    private int cityId;
    private int mercId;
    private int giftAmount;
    private int giftPoint;
    /**
     * Under JavaBeans naming, isIsSendPoint and setIsSendPoint describe a property called
     * isSendPoint, which matches this field name. The same holds for isSendCard, isSendCoupon and
     * isSendAmt.
     */
    private boolean isSendPoint;
    private int cardId;
    private boolean isSendCard;
    private int couponCnt;
    private boolean isSendCoupon;
    private String rights;
    private String cardName;
    private boolean isSendAmt;

    /**
     * A selection flag kept on the option itself; setCheck changes only this instance.
     */
    private boolean check;

    /**
     * Kept as a String rather than a number, so any arithmetic on it needs parsing first, and it
     * is null until set.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getMercId() {
        return mercId;
    }

    public void setMercId(int mercId) {
        this.mercId = mercId;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public boolean isIsSendPoint() {
        return isSendPoint;
    }

    public void setIsSendPoint(boolean isSendPoint) {
        this.isSendPoint = isSendPoint;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCouponCnt() {
        return couponCnt;
    }

    public void setCouponCnt(int couponCnt) {
        this.couponCnt = couponCnt;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public boolean isIsSendAmt() {
        return isSendAmt;
    }

    public void setIsSendAmt(boolean isSendAmt) {
        this.isSendAmt = isSendAmt;
    }

    public boolean isIsSendCard() {
        return isSendCard;
    }

    public void setIsSendCard(boolean isSendCard) {
        this.isSendCard = isSendCard;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getGiftPoint() {
        return giftPoint;
    }

    public void setGiftPoint(int giftPoint) {
        this.giftPoint = giftPoint;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsSendCoupon() {
        return isSendCoupon;
    }

    public void setIsSendCoupon(boolean isSendCoupon) {
        this.isSendCoupon = isSendCoupon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
