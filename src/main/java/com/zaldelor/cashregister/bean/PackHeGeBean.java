/*
 * Pairs a store shelf number with a RecheckBean kept in the field named map; getMap returns that
 * same reference, not a copy.
 */
package com.zaldelor.cashregister.bean;

public class PackHeGeBean extends BaseBean<PackHeGeBean> {
    private String storeShelfNo;
    private RecheckBean map;

    public String getStoreShelfNo() {
        return storeShelfNo;
    }

    public void setStoreShelfNo(String storeShelfNo) {
        this.storeShelfNo = storeShelfNo;
    }

    public RecheckBean getMap() {
        return map;
    }

    public void setMap(RecheckBean map) {
        this.map = map;
    }
}
