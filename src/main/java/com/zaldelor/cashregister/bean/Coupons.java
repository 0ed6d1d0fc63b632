/*
 * A coupon entry that extends BaseListBean, so the same type also serves as a list envelope of
 * coupons, and is Serializable. It mixes public fields with private int flags; useStatus and
 * enableUse are turned into booleans by their getters, and getIsOverdue is derived from isValid.
 */
package com.zaldelor.cashregister.bean;

import java.io.Serializable;

/**
 * desc   :抵用卷实体类
 */

public class Coupons extends BaseListBean<Coupons> implements Serializable {

    public String name;
    public String type;
    public String out_of_date;
    public String valid_date;
    public String available_condition;
    public String id;
    /**
     * Selection state for a list screen; it starts false.
     */
    private boolean check;

    /**
     * A boxed Integer, so it can be null; a caller that unboxes the value from getFullAmount then
     * gets a NullPointerException.
     */
    public Integer fullAmount;

    public String statusText;
    public String status;

    private String useStatusText;

    public String getUseStatusText() {
        return useStatusText;
    }

    public int isOverdue;

    public boolean getUseStatus() {

        // Only exactly 1 counts as true; 0, 2 or any other stored value gives false.
        boolean b = useStatus == 1;

        return b;
    }

    public void setUseStatus(boolean useStatus) {

        // Stores 1 for true and 0 for false, so a value written here reads back unchanged through
        // getUseStatus.
        if (useStatus)

            this.useStatus = 1;

        else
            this.useStatus = 0;
    }

    private int useStatus;
    private int enableUse;
    private int useBalance;

    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    // 1可用 0不可用
    public boolean getEnableUse() {
        // Only exactly 1 gives true, so a stored 2 reads as unusable just like 0.
        boolean b = enableUse == 1;
        return b;
    }

    public int getIsValid() {
        return isValid;
    }

    /**
     * Takes the raw int, while getEnableUse returns a boolean; any value other than 1 will read
     * back as false.
     */
    public void setEnableUse(int enableUse) {
        this.enableUse = enableUse;
    }

    private int isValid;

    public long timeEnd;

    public String cityId;
    public String couponId;

    public String userId;
    public String mercId;
    public long timeStart;

    public String storeId;
    public String orderId;
    // 优惠点
    public String credits;

    // 金额
    public int amount;


    public String getCouponRuleName() {
        return couponRuleName;
    }

    private String couponRuleName;

    public int getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }


    public String getCityId() {
        return cityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getUserId() {
        return userId;
    }

    public String getMercId() {
        return mercId;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public Integer getFullAmount() {
        return fullAmount;
    }


    public long usedTime;

    public long getUsedTime() {
        return usedTime;
    }


    /**
     * 开始使用时间
     */
    public long getTimeStart() {
        return timeStart;
    }

    /**
     * 是否过期
     */
    public boolean getIsOverdue() {
        // True only when isValid is exactly 0, so it reads isValid rather than the public
        // isOverdue field.
        boolean b = getIsValid() == 0;
        return b;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatus() {
        return status;
    }


    public boolean isCheck() {
        return check;
    }


    public void setCheck(boolean check) {
        this.check = check;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getAvailable_condition() {
        return available_condition;
    }

    public void setAvailable_condition(String available_condition) {
        this.available_condition = available_condition;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOut_of_date() {
        return out_of_date;
    }

    public void setOut_of_date(String out_of_date) {
        this.out_of_date = out_of_date;
    }
}
