/*
 * Response envelope whose data is another ClothingAnnexBean holding a garment id, its list of
 * AnnexListBean accessories, proIndex and proTotal counters, and a print flag. It has plain
 * accessors and no logic.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

public class ClothingAnnexBean extends BaseBean<ClothingAnnexBean> {
    private int id;
    private List<AnnexListBean> annexList;
    private int proIndex;
    /**
     * A primitive flag that stays false until it is set.
     */
    private boolean print;
    private int proTotal;

    public int getProTotal() {
        return proTotal;
    }

    public void setProTotal(int proTotal) {
        this.proTotal = proTotal;
    }

    public boolean isPrint() {
        return print;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    public List<AnnexListBean> getAnnexList() {
        return annexList;
    }

    public void setAnnexList(List<AnnexListBean> annexList) {
        this.annexList = annexList;
    }

    public int getProIndex() {
        return proIndex;
    }

    public void setProIndex(int proIndex) {
        this.proIndex = proIndex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
