/*
 * Card-reading event sent on the default EventBus with a Message, an optional payload and an
 * optional id string.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ReadCardEvent<T> {
    public Message msg;

    public T data;

    /**
     * Only the three-argument constructor sets this, so the static post helpers leave it null.
     */
    public String id ;

    public ReadCardEvent() {
    }

    public ReadCardEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public ReadCardEvent(Message msg, T data , String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public ReadCardEvent(Message msg) {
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
     * Sticky post: EventBus holds this instance as the current ReadCardEvent for subscribers
     * registered later.
     */
    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new ReadCardEvent<T>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new ReadCardEvent<T>(msg));
    }

    public static enum Message
    {
        READCARD,
		NOSUPPORT
	}
}
