/*
 * Event for the default EventBus made of a Message tag and an optional payload. Events with data
 * are posted sticky and kept for later subscribers, while those without data reach only current
 * subscribers.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

public class UserInfoEvent<T> {
    public Message msg;
    public T data;

    public UserInfoEvent() {
    }

    public UserInfoEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public UserInfoEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * Returns the payload cast to whatever type the caller expects, with no type check done here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        if (data == null) {
        }
        return (T) data;
    }

    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new UserInfoEvent<T>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new UserInfoEvent<T>(msg));
    }

    public static enum Message {
        VIP,
        NAME,
        SEX,
        TAG,
        BIRTH,
		/*关闭*/
		CLOSE,
		/*绑定卡*/
		BING,
		/*解绑卡*/
		UNBING,

		/*使用信息*/
		USEINFO,
		/*绑定成功*/
		BINGOK,
		/*重新插卡*/
		NOTCARD,
		/*挂失*/
		LOSSCARD,

		/*查看二维码支付*/
		PAYPAGE,
		/*绑定二维码*/
		CODEBING,
		/*衣物装置*/
		CLOTHINDEVICE
	}
}
