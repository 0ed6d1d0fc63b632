package com.zaldelor.cashregister.bean;

/**
 * Machine activation result; callers read only httpCode/msg.
 */
public class ActrivateBean extends BaseBean<ActrivateBean> {
}
