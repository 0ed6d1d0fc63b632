/*
 * Describes one accessory attached to a garment: its bind codes, product name, scan code, numeric
 * ids, latest status text with its time and worker name, a packaging flag and a check flag that a
 * list screen toggles. It only stores values, with no logic, and is the element type of annexList
 * in ClothingAnnexBean and ClothingInformationBean.
 */
package com.zaldelor.cashregister.bean;

public class AnnexListBean {
    private String bindCode;
    private String bindAliasCode;
    private String productName;
    private String scanCode;
    /**
     * pid and id are separate int fields; each stays 0 when the source data does not set it.
     */
    private int pid ;
    private int tranNum;
    private int id;
    private String statusWorkName;
    /**
     * Held as a long, and the class does no time conversion on it.
     */
    private long statusTime;
    private String statusText;
    /**
     * Selection state for a list screen; it starts false and changes only through setChecked.
     */
    private boolean isChecked;

    public int getIsPackaged() {
        return isPackaged;
    }

    public void setIsPackaged(int isPackaged) {
        this.isPackaged = isPackaged;
    }

    /**
     * An int rather than a boolean, and this class gives no meaning to any particular value.
     */
    private int isPackaged;//附加服务：是否包装

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public long getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(long statusTime) {
        this.statusTime = statusTime;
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

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public String getBindAliasCode() {
        return bindAliasCode;
    }

    public void setBindAliasCode(String bindAliasCode) {
        this.bindAliasCode = bindAliasCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
