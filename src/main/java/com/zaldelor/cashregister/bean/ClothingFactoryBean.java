/*
 * A factory with a string id and name; the two-argument constructor builds one in code, and the
 * no-argument one leaves both null.
 */
package com.zaldelor.cashregister.bean;

/**
 * A factory; the same class is the row and the list response.
 */
public class ClothingFactoryBean extends BaseListBean<ClothingFactoryBean> {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ClothingFactoryBean() {
    }

    /**
     * Takes name first, then id.
     */
    public ClothingFactoryBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
