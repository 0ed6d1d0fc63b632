/*
 * A member group with a string id and a name, plus a local check flag that has a setter. Through
 * BaseListBean the same class serves as the list response and as the row type, and Serializable
 * lets it be passed as one object.
 */
package com.zaldelor.cashregister.bean;

import java.io.Serializable;

/**
 * A member group; the same class is the row and the list response.
 */
public class VipGroupBean extends BaseListBean<VipGroupBean> implements Serializable {

    private String id;
    private String name;
    private boolean check; // local only

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
