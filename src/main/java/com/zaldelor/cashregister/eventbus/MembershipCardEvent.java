/*
 * Event for membership card actions on the default EventBus, holding a Message and a private
 * payload read through getMessage and getData. Posting with data is sticky and retained for later
 * subscribers, while posting without data is not.
 */
package com.zaldelor.cashregister.eventbus;

import org.greenrobot.eventbus.EventBus;

public class MembershipCardEvent<T> {

    /**
     * Null when the event is built through the one-argument or empty constructor.
     */
    private T data;
	/**
	 * The message of this event instance. getMessage reports this instance's message.
	 */
	private Message mMembershipCardCmdType;

	public MembershipCardEvent() {
    }

	public MembershipCardEvent(Message membershipCardCmdType, T data) {
		mMembershipCardCmdType = membershipCardCmdType;
        this.data = data;
    }

	public MembershipCardEvent(Message msg) {
		mMembershipCardCmdType = msg;
    }

	public Message getMessage() {
		return mMembershipCardCmdType;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    /**
     * Replaces any earlier sticky MembershipCardEvent, since EventBus keeps one per class.
     */
    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new MembershipCardEvent<T>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new MembershipCardEvent<T>(msg));
    }

    public static enum Message {
		update,

		add,
		remove,
		delete,
		/*跳转*/
		next,

		login,

		quit,

		fali,//验证不能通过

		notFound,
		print,
		nfc_read,//nfc 读卡器插入底座

		back_home
	}
}
