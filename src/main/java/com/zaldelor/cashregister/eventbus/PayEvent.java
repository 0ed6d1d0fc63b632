/*
 * Payment event holding a Message tag and an optional payload, dispatched through the default
 * EventBus.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：支付的eventbus
 */
public class PayEvent<T> {

    public Message msg;
    public T data;

    public PayEvent() {
    }

    public PayEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public PayEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        if (data == null) {
        }
        return (T) data;
    }

    /**
     * Posted sticky, so the last event with data remains available to subscribers that register
     * later with sticky delivery.
     */
    public static <T> void postHasData(Message msg, T data) {

        EventBus.getDefault().postSticky(new PayEvent<T>(msg, data));
    }

    /**
     * Posted without stickiness, so only current subscribers receive it.
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new PayEvent<T>(msg));
    }

    public static enum Message {

        PAY_SUCCEED,
        coupon,
        banlance,
		recharge,
		sendMode,
		returnWash,
		/*查看使用详情*/
        look_use
	}
}
