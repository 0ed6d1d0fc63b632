/*
 * Extends BaseBean with a String type argument and adds id, name and amt strings with getters
 * only; amt needs parsing before arithmetic.
 */
package com.zaldelor.cashregister.bean;

/**
 * Plain response whose data is a String; also one entry of the description JSON arrays.
 */
public class StringBean extends BaseBean<String> {

    private String id;
    private String name;
    private String amt;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmt() {
        return amt;
    }
}
