/*
 * Holds the payment details of one order: int amounts, a switch for each payment channel, a list
 * of PaySignListBean entries, an optional UPayCardBean and coupon data. Most accessors read or
 * write one field directly. A few getters normalise the value on read instead, filling in a
 * default or clamping a value and writing the result back into the field, so a read can change the
 * state that is later serialized. The nested beans use the same plain-field pattern, and their int
 * flags are turned into booleans by comparison.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.utils.CheckUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes uPayCard and the PaySignListBean items in
 * paySignList, so both nested types implement Serializable as well.
 */
public class PayInfoBean extends BaseBean<PayInfoBean> implements Serializable {

    /**
     * Channel switches, false until set; their accessors use the isIs and setIs prefixes, e.g.
     * isIsEnableWx and setIsEnableWx, except isEnableOther.
     */
    private boolean isEnableCash;
    private boolean isEnableWx;
    private boolean isEnableOther;
    private int carriage;
    /**
     * Read only through getPayStatus, which reports whether it equals 0 instead of returning the
     * code itself.
     */
    private int payStatus;
    /**
     * Null until setUPayCard runs; setting it does not change isUseUPay.
     */
    private UPayCardBean uPayCard;
    private int orderPrice;
    private boolean isEnableAli;
    private boolean isEnableUnion;
    private int discount;
    private int payBalance;
    private int couponAmt;
    private String userId;
    /**
     * payablePrice, orderPrice, discount, carriage and couponAmt are stored separately and never
     * combined here; shouldPrice is its own field, written only through setShouldPrice.
     */
    private int payablePrice;
    private List<PaySignListBean> paySignList;
    private int otherRecharge;
    private String orderId;
    /**
     * Boxed Integer, so getModifyPrice returns null until setModifyPrice is called, and unboxing
     * that result before then throws NullPointerException.
     */
    private Integer modifyPrice;

    private Integer cpnUseBalance;//使用优惠券的同时是否进行余额抵扣

    public int getOtherRecharge() {
        return otherRecharge;
    }

    public void setOtherRecharge(int otherRecharge) {
        this.otherRecharge = otherRecharge;
    }

    /**
     * A null field is replaced with 1 and kept, so the first read fixes the value; a later
     * setCpnUseBalance(null) makes the next read return 1 again.
     */
    public Integer getCpnUseBalance() {
        if (cpnUseBalance == null) {
            cpnUseBalance = 1;
        }
        return cpnUseBalance;
    }

    public void setCpnUseBalance(Integer cpnUseBalance) {
        this.cpnUseBalance = cpnUseBalance;
    }

    public List<PaySignListBean> getPaySignList() {
        return paySignList;
    }

    public boolean isEnableOther() {
        return isEnableOther;
    }

    /**
     * Starts false and changes only through setUseUPay.
     */
    private boolean isUseUPay = false;

    private int shouldPrice = 0;//应付金额

    public String getCpnRelId() {
        return cpnRelId;
    }

    public void setCpnRelId(String cpnRelId) {
        this.cpnRelId = cpnRelId;
    }

    private String cpnRelId;//优惠券id

    public boolean isUseUPay() {
        return isUseUPay;
    }

    public UPayCardBean getUPayCard() {
        return uPayCard;
    }

    public void setUPayCard(UPayCardBean uPayCard) {
        this.uPayCard = uPayCard;
    }

    /**
     * True only when payStatus is 0; any other code, such as 1 or 2, gives false.
     */
    public boolean getPayStatus() {
        return payStatus == 0;
    }

    /**
     * 使用优惠券后抵扣的金额
     */
    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    /**
     * 获取应付金额 ，减去优惠券后面的钱
     */
    public int getShouldPrice() {
        shouldPrice = CheckUtils.isNull(shouldPrice) ? 0 : shouldPrice;
        // Negative values are clamped and written back into the field, e.g. a stored -150 is
        // returned and kept as 0, while 2300 passes through unchanged.
        shouldPrice = shouldPrice >= 0 ? shouldPrice : 0;
        return shouldPrice;
    }

    public void setUseUPay(boolean useUPay) {
        isUseUPay = useUPay;
    }

    public void setShouldPrice(int shouldPrice) {
        this.shouldPrice = shouldPrice;
    }

    /**
     * Read by getBalance only; it is separate from payBalance and from UPayCardBean's own balance.
     */
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setPayBalance(int payBalance) {
        this.payBalance = payBalance;
    }

    public int getPayBalance() {
        return payBalance;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getCarriage() {
        return carriage;
    }

    public void setCarriage(int carriage) {
        this.carriage = carriage;
    }

    public boolean isIsEnableWx() {
        return isEnableWx;
    }

    public void setIsEnableWx(boolean isEnableWx) {
        this.isEnableWx = isEnableWx;
    }

    public boolean isIsEnableAli() {
        return isEnableAli;
    }

    public void setIsEnableAli(boolean isEnableAli) {
        this.isEnableAli = isEnableAli;
    }


    public int getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(int payablePrice) {
        this.payablePrice = payablePrice;
    }

    public boolean isIsEnableUnion() {
        return isEnableUnion;
    }

    public void setIsEnableUnion(boolean isEnableUnion) {
        this.isEnableUnion = isEnableUnion;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public boolean isIsEnableCash() {
        return isEnableCash;
    }

    public void setIsEnableCash(boolean isEnableCash) {
        this.isEnableCash = isEnableCash;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getModifyPrice() {
        return modifyPrice;
    }

    /**
     * Takes a primitive int and autoboxes it, so after any call the field is no longer null.
     */
    public void setModifyPrice(int modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    /**
     * One entry of paySignList: three strings, val, name and showName, stored and returned as
     * given.
     */
    public static class PaySignListBean implements Serializable {

        private String val;
        private String name;
        private String showName;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Card details held in uPayCard; its int flags are exposed as booleans by comparison with 1.
     */
    public static class UPayCardBean implements Serializable {

        private int balance;
        private int payRatio;
        private int useCoupon;
        private int isEnable;
        private String name;
        private int userCardRelId;
        private int rfidId;
        private int timeEnable;

        public int getTimeEnable() {
            return timeEnable;
        }

        public void setTimeEnable(int timeEnable) {
            this.timeEnable = timeEnable;
        }

        public int getBalance() {
            return balance;
        }

        public int getUserCardRelId() {
            return userCardRelId;
        }

        public void setUserCardRelId(int userCardRelId) {
            this.userCardRelId = userCardRelId;
        }

        public int getPayRatio() {
            return payRatio;
        }

        public void setPayRatio(int payRatio) {
            this.payRatio = payRatio;
        }

        /**
         * Only 1 reads as true; 0, 2 or any other value gives false.
         */
        public boolean getUseCoupon() {
            return useCoupon == 1;
        }

        public void setUseCoupon(int useCoupon) {
            this.useCoupon = useCoupon;
        }

        public int getRfidId() {
            return rfidId;
        }

        public void setRfidId(int rfidId) {
            this.rfidId = rfidId;
        }

        /**
         * Same rule as getUseCoupon: isEnable reads as true only when it is 1.
         */
        public boolean getIsEnable() {
            return isEnable == 1;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


    }
}
