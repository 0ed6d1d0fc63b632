/*
 * Message-tagged event posted on the default EventBus. Its Message enum repeats ChooseCardEvent's
 * constants but is a separate type, so subscribers of one class never receive the other.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ChooseTimeEvent<T> {
    public Message msg;
    public T data;

    public ChooseTimeEvent() {
    }

    public ChooseTimeEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public ChooseTimeEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * The cast is unchecked, so the caller picks T.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        if (data == null) {
        }
        return (T) data;
    }

    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new ChooseTimeEvent<T>(msg, data));
    }

    /**
     * This post is not sticky, so subscribers registered after this call miss the event.
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new ChooseTimeEvent<T>(msg));
    }

    public static enum Message {
        update,

        lever,
        groud,
        //发送地址
        sendaddress,
        //手动添加地址

        aad_address,
        //收件地址（促发界面）
        address_go,
		
	}
}
