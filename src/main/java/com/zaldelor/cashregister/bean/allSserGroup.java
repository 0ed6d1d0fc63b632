package com.zaldelor.cashregister.bean;

/**
 * Group side count result; callers read only httpCode/msg.
 */
public class allSserGroup extends BaseBean<allSserGroup> {
}
