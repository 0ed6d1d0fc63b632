/*
 * Wi-Fi event for the default EventBus, holding a Message, an optional payload and an optional id
 * string.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:  WiFi相关事件
 */
public class WifiEvent<T> {
    public Message msg;
    public T data;

    /**
     * Only the three-argument constructor sets this, so events from postHasData and postNoData
     * carry null.
     */
    public String id ;

    public WifiEvent() {
    }

    public WifiEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public WifiEvent(Message msg, T data , String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public WifiEvent(Message msg) {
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
     * Sticky, so the latest Wi-Fi event with data reaches subscribers registered afterwards.
     */
    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new WifiEvent<T>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new WifiEvent<T>(msg));
    }

    public static enum Message {
        link,
        notSave
    }
}
