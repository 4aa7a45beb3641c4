/*
 * Wraps a Retrofit call: cancel and the state queries, plus an asynchronous enqueue whose outcome
 * reaches one HttpCallback method chosen by result category.
 */
package com.cydetec.httpservice.adapter.callAdapter;

/**
 * Description:对Retrofit Call的封装，结果按类别回调到{@link HttpCallback}.
 */
public interface HttpCall<T> {

    /**
     * 取消请求，取消后不再回调
     */
    void cancel();

    boolean isCanceled();

    boolean isExecuted();

    /**
     * 异步执行请求，结果在回调线程(Android上为主线程)分发给callback
     */
    void enqueue(HttpCallback<T> callback);
}
