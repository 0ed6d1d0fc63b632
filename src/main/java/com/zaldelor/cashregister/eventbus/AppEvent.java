/*
 * Wraps a Message tag and an optional payload for the default greenrobot EventBus. postHasData
 * posts sticky, so the latest such event also reaches subscribers registered afterwards;
 * postNoData posts normally.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

public class AppEvent<T> {
    public Message msg;

    public T data;

	public String id;

	public AppEvent() {
	}

    public AppEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

	/**
	 * The posting helpers never use this constructor, so events they create leave id null.
	 */
	public AppEvent(Message msg, T data , String id) {
		this.msg = msg;
		this.data = data;
		this.id = id;
	}

    public AppEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * The caller chooses T here, and a mismatched type fails with ClassCastException at the
     * caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        if (data == null) {
        }
        return (T) data;
    }

    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new AppEvent<T>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new AppEvent<T>(msg));
    }

    public static enum Message {
        update,

        add,
        remove,
        /*跳转*/
        next,
        /*批量添加*/
        addbatch,
        /*批量删除*/
		movebatch,
		allSelect,
		allMovebatch
	}
}
