/*
 * Turns an RxJava Subscriber into two callbacks. Each emitted item goes to onSuccess, and onFinish
 * runs when the stream completes or fails. On error, the handler prints the stack trace and calls
 * onFinish. It then shows a toast through T, picked by error type. HTTP 502 and 404 get one
 * message, while socket timeout, connect, unknown-host and other socket failures each get their
 * own constant. Other HTTP codes and other exception types get no toast.
 */
package com.zaldelor.cashregister.retrofit;

import com.zaldelor.cashregister.utils.T;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Api网络请求回调抽象类
 */
public abstract class ApiCallback<M> extends Subscriber<M> {
    /**
     * 未知主机错误
     **/
    private static final String UNKNOWNHOSTEXCEPTION = "";
    /**
     * 网络连接超时
     **/
    private static final String CONNECTEXCEPTION = "";
    /**
     * 访问超时
     */
    private static final String SOCKETTIMEOUTEXCEPTION = "";
    /**
     * 连接错误
     */
    private static final String CHECKUNKNOWNHOSTEXCEPTION = "";

    /**
     * Runs once per terminal event: from onCompleted, or before any toast in onError.
     */
    public abstract void onFinish();

    public abstract void onSuccess(M model);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpError = (HttpException) e;
            int code = httpError.code();
            String msg = httpError.getMessage();
            // onFinish runs before the code switch, so it also runs for HTTP codes that show no
            // message.
            onFinish();
            // 对于一些已经明确的错误HTTP代码，作出特殊处理方法
            switch (code) {
                case 502:
                case 404:
                    T.show("");
                    break;
            }
            return;
        } else {// 对于其他异常错误
            onFinish();
            if (e instanceof SocketTimeoutException) {// 请求网络超时
                T.show(SOCKETTIMEOUTEXCEPTION);
                return;
            } else if (e instanceof ConnectException) {// 网络连接超时
                T.show(CONNECTEXCEPTION);
                return;
            } else if (e instanceof UnknownHostException) {// 主机错误
                T.show(UNKNOWNHOSTEXCEPTION);
                return;
            } else if (e instanceof SocketException) {
                T.show(CHECKUNKNOWNHOSTEXCEPTION);
                return;
            }
        }
    }

    @Override
    public void onNext(M t) {
        onSuccess(t);
    }

    /**
     * On completion there is no item, so only onFinish runs.
     */
    @Override
    public void onCompleted() {
        onFinish();
    }
}
