/*
 * Holds one refund method entry: a stored value, a sort number, display texts, an extra attribute
 * with its remark, and ids. It is Serializable so the whole entry can travel through Java
 * serialization. Every accessor returns its field directly except getText, which routes the text
 * through CheckUtils.isEmptyString.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.utils.CheckUtils;

import java.io.Serializable;

/**
 * 描述：退款方式
 */
public class RefundMethodBean extends BaseListBean<RefundMethodBean> implements Serializable {

    private String val;
    private int sortNo;
    private String text;
    private String attr1;
    private int id;
    /**
     * Typed Object, so the setter accepts any value; it must be Serializable for the bean to
     * serialize.
     */
    private Object pid;
    private int dicKeyId;
    private String attr1Remark;
    private String showText;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public int getDicKeyId() {
        return dicKeyId;
    }

    public void setDicKeyId(int dicKeyId) {
        this.dicKeyId = dicKeyId;
    }

    public String getAttr1Remark() {
        return attr1Remark;
    }

    public void setAttr1Remark(String attr1Remark) {
        this.attr1Remark = attr1Remark;
    }

    public Object getPid() {
        return pid;
    }

    public void setPid(Object pid) {
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the output of CheckUtils.isEmptyString for the stored text rather than the field
     * itself, so serialization and this getter can see different values.
     */
    public String getText() {
        return CheckUtils.isEmptyString(text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }
}
