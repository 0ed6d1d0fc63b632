package com.zaldelor.cashregister.bean;

/**
 * Cash register menu query result; callers read only httpCode/msg.
 */
public class CashRegisterParamBean extends BaseBean<CashRegisterParamBean> {
}
