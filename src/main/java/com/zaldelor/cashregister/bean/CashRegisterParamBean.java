/*
 * Pairs a worker id with a list of menu codes in two public, mutable fields that have no
 * accessors.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * The worker's cash register menu: the permission codes (Constant.CLIENT … MACSETTING) they may open.
 */
public class CashRegisterParamBean extends BaseBean<CashRegisterParamBean> {
    public String workId;
    public List<String> menuCodes;
}
