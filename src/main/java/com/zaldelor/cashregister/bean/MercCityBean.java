/*
 * Holds per-city carriage settings on top of BaseListBean as plain int and String fields with no
 * validation or derived values.
 */
package com.zaldelor.cashregister.bean;

public class MercCityBean extends BaseListBean<MercCityBean> {

    private int freeCarriageAmt;
    /**
     * Kept as an int, not a boolean, so any stored code is returned unchanged; nothing here ties
     * it to the three carriage amounts.
     */
    private int isCarriage;
    private int sendCarriage;
    private int takeCarriage;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }

    public void setSendCarriage(int sendCarriage) {
        this.sendCarriage = sendCarriage;
    }

    public int getFreeCarriageAmt() {
        return freeCarriageAmt;
    }

    public void setFreeCarriageAmt(int freeCarriageAmt) {
        this.freeCarriageAmt = freeCarriageAmt;
    }

    public int getIsCarriage() {
        return isCarriage;
    }

    public void setIsCarriage(int isCarriage) {
        this.isCarriage = isCarriage;
    }

    public int getTakeCarriage() {
        return takeCarriage;
    }

    public void setTakeCarriage(int takeCarriage) {
        this.takeCarriage = takeCarriage;
    }
}
