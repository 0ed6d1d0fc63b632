/*
 * Event tagged with a Message that carries an optional payload over the default EventBus. It is
 * sticky only when posted with data.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

public class PayAmountEvent<T> {
    public Message msg;
    public T data;

    public PayAmountEvent() {
    }

    public PayAmountEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public PayAmountEvent(Message msg) {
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
     * The sticky copy stays held by EventBus until it is replaced or removed, so later subscribers
     * on the sticky path still get it.
     */
    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new PayAmountEvent<T>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new PayAmountEvent<T>(msg));
    }

    public static enum Message {

        PAY_COUNT,


        we_char_unbinding,


		/*余额清除*/
		unselect,

		/*中断*/
		hite,
		/*付款界面展示*/
		show,

		recharge,

		otherRecharge
	}
}
