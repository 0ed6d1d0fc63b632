/*
 * Holds one selectable clothing or service entry for a list screen, with its id, code, check
 * state, sort order, pricing and the counts used when an order is opened. It extends BaseListBean,
 * so the same type can also arrive as a response envelope whose data is a list of these entries.
 * Entries sort and compare equal by id alone. The price and first-word getters pass their fields
 * through CheckUtils instead of returning them raw.
 */
package com.zaldelor.cashregister.bean;

import android.support.annotation.NonNull;

import com.zaldelor.cashregister.utils.CheckUtils;

import java.io.Serializable;

public class AddClothingItem  extends BaseListBean<AddClothingItem> implements Serializable,Comparable<AddClothingItem> {
    private String name;
    /**
     * Starts false; the boolean constructor is the only constructor that sets it.
     */
    private boolean isCheck = false;
    private String selectDesc;
    private String firstWord;
    //List 获取的ID
    private String id;
    //List 获取选中的编号
    private String code;
    private int position;
    private int sortNo;
    private String businessId;
    private String typeId;
    private int saleType;
    private String unitText;
    private String saleTypeText;
    private String unit;
    /**
     * Stored as an int; getPrice returns it as a String through CheckUtils.isEmptyNumber, so
     * callers never see the raw number.
     */
    private int price;
    //开单需要的数据
    private String count;
    /**
     * Set and read on its own; nothing in this class keeps it in step with count.
     */
    private String count100;

    private String unitpice;
    private String TotalServiceDescMoney;
    private int isCustomNum;
    /**
     * The field that getDiscount and setDiscount actually read and write.
     */
    private int saleDiscount;

    public AddClothingItem(){

    }

    public AddClothingItem(String id,String name){
        this.name = name;
        this.id = id;
    }

    public AddClothingItem(boolean isCheck){
        this.isCheck = isCheck;
    }

    public String getTotalServiceDescMoney() {
        return TotalServiceDescMoney;
    }

    public void setTotalServiceDescMoney(String totalServiceDescMoney) {
        TotalServiceDescMoney = totalServiceDescMoney;
    }

    /**
     * Returns saleDiscount, not the field named discount declared below.
     */
    public int getDiscount() {
        return saleDiscount;
    }

    public void setDiscount(int discount) {
        this.saleDiscount = discount;
    }
    //开单的数据持久保存
    private int discount;

    public String getSelectDesc() {
        return selectDesc;
    }

    public void setSelectDesc(String selectDesc) {
        this.selectDesc = selectDesc;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }


    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public void setUnitpice(String unitpice) {
        this.unitpice = unitpice;
    }

    public String getCount100() {
        return count100;
    }

    public void setCount100(String count100) {
        this.count100 = count100;
    }

    public String getUnitpice() {
        return unitpice;
    }

    public String getPrice() {
        return CheckUtils.isEmptyNumber(price);
    }

    public String getUnit() {
        return unit;
    }

    public String getSaleTypeText() {
        return saleTypeText;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getIsCustomNum() {
        return isCustomNum;
    }

    public String getUnitText() {
        return unitText;
    }

    public int getSaleType() {
        return saleType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCode() {
        return code;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Passes firstWord through CheckUtils.isEmptyString, so callers get that helper's result
     * rather than the stored value, which matters when firstWord was never set.
     */
    public String getFirstWord() {
        return CheckUtils.isEmptyString(firstWord);
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Orders by id using String.compareTo, which compares character by character: id "10" sorts
     * before "9" because '1' is less than '9'.
     */
    @Override
    public int compareTo(@NonNull AddClothingItem another) {
        return this.getId().compareTo(another.getId());
    }

    /**
     * Two entries are equal when their id strings match; name, code, count and check state play no
     * part. The argument is cast to AddClothingItem before the ids are compared.
     */
    @Override
    public boolean equals(Object o) {
        AddClothingItem d = (AddClothingItem) o;
            if (this.id.equals(d.getId())) {
                return true;
            } else {
                return false;
            }
    }
}
