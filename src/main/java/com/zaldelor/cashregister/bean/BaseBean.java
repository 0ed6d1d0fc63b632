/*
 * Generic response envelope with an HTTP-style code, a message and a payload of type T; subclasses
 * name themselves as T so the payload has the same type as the envelope.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.eventbus.MembershipCardEvent;

public class BaseBean<T> {

    /**
     * 用户请求的实体
     */
    public int httpCode;
    public String msg;
    public T data;

    public int getHttpCode() {
        // The login event is posted on every call that sees 401 or 403, so reading the code twice
        // posts twice; the code is returned either way.
        if(httpCode == 403||httpCode==401){
            //token过期
            MembershipCardEvent.postNoData(MembershipCardEvent.Message.login);

        }
        return httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
