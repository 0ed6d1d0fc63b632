package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Unlike the sibling event classes, data is private and getData is typed by the class parameter,
 * so callers need no cast.
 */
public class ChildFragmentEvent<T> {

    /**
     * 事件类型
     */
    public Message msg;



    /**
     * 事件发送的数据
     */
    private T data;

    ///////////////////////////////////////////////////////////////////////////
    // set get方法
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取此次事件类型
     *
     * @return type
     */
    public Message getMessage() {
        return msg;
    }

    /**
     * 设置此次事件类型
     */
    public void setMessage(Message message) {
        this.msg = message;
    }

    /**
     * 获取事件发送的数据
     *
     * @return 数据
     */
    public T getData() {
        return data;
    }

    /**
     * 设置发送的数据
     *
     * @param data 发送的数据
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * 带数据的构造
     *
     * @param msg  事件类型
     * @param data 发送的数据
     */
    public ChildFragmentEvent(Message msg, T data) {
        this.data = data;
        this.msg = msg;
    }

    /**
     * 不带数据的构造
     *
     * @param msg 事件类型
     */
    public ChildFragmentEvent(Message msg) {
        this.msg = msg;
    }
    ///////////////////////////////////////////////////////////////////////////
    // post方法
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 传递数据
     *
     * @param msg  事件类型
     * @param data 数据
     * @param <T>  返回数据类型
     */
    public static <T> void postHasData(Message msg, T data) {
        // Sticky post. EventBus keeps the latest ChildFragmentEvent and delivers it to subscribers
        // that register afterwards, replacing any earlier one.
        EventBus.getDefault().postSticky(new ChildFragmentEvent<T>(msg, data));
    }

    /**
     * 不带数据 传递event
     *
     * @param msg 事件类型
     * @param <T> 泛型
     */
    public static <T> void postNoData(Message msg) {
        // Plain post, received only by subscribers registered at posting time. getData returns
        // null for these events.
        EventBus.getDefault().post(new ChildFragmentEvent<T>(msg));
    }

    public enum Message{
        checked,
		recharge
	}

}
