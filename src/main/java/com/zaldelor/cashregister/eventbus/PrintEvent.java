/*
 * Print event for the default EventBus. Its Message enum has a single constant, so the payload is
 * the only part that can vary between posts.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

public class PrintEvent<T> {
    public Message msg;
    public T data;

    public PrintEvent() {
    }

    public PrintEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public PrintEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * The caller picks T through an unchecked cast, and a wrong type throws ClassCastException on
     * assignment.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        if (data == null) {
        }
        return (T) data;
    }

    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new PrintEvent<T>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new PrintEvent<T>(msg));
    }

    public static enum Message {

        PRINTALL
    }
}
