/*
 * Carries one phone string, null when never set, with a getter only.
 */
package com.zaldelor.cashregister.bean;

/**
 * Phone number of the member whose card was read.
 */
public class ReadBean extends BaseBean<ReadBean> {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
