/*
 * Carries a Message tag plus an optional payload for a card-choice flow through the default
 * EventBus. It is posted sticky when data is attached and posted plainly otherwise.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ChooseCardEvent<T> {
    public Message msg;

    public T data;

    public ChooseCardEvent() {
    }

    public ChooseCardEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public ChooseCardEvent(Message msg) {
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

    /**
     * EventBus keeps one sticky event per class, so each call replaces the previous sticky
     * ChooseCardEvent, whatever its Message.
     */
    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new ChooseCardEvent<T>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new ChooseCardEvent<T>(msg));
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
		/*收件和送出更新电梯和是否有人的选择状态*/
		update_mode
	}
}
