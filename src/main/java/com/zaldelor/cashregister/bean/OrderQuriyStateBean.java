/*
 * Holds one query filter choice: a payStatus label with either a start and end time or a
 * payStatusId, plus a timeName and a selectpos index. Unlike the other beans it extends no base
 * class and has no no-argument constructor.
 */
package com.zaldelor.cashregister.bean;

public class OrderQuriyStateBean {

    private String timeName;
    private String stardtime;
    private String endtime;
    private String payStatus;
    private String payStatusId;
    private int selectpos;

    public int getSelectpos() {
        return selectpos;
    }

    public void setSelectpos(int selectpos) {
        this.selectpos = selectpos;
    }

    /**
     * Leaves payStatusId null; timeName stays null and selectpos stays 0 until their setters run.
     */
    public OrderQuriyStateBean(String payStatus, String stardtime, String endtime) {
        this.payStatus = payStatus;
        this.stardtime = stardtime;
        this.endtime = endtime;
    }

    /**
     * Leaves stardtime and endtime null, so code reading them from an object built this way must
     * allow for null.
     */
    public OrderQuriyStateBean(String payStatus, String payStatusId) {
        this.payStatus = payStatus;
        this.payStatusId = payStatusId;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public String getStardtime() {
        return stardtime;
    }

    public void setStardtime(String stardtime) {
        this.stardtime = stardtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }
}
