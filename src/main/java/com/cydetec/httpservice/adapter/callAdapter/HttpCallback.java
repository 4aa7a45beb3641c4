package com.cydetec.httpservice.adapter.callAdapter;

import java.io.IOException;

import retrofit2.Response;

/**
 * Description:网络请求回调结果.
 */
public interface HttpCallback<T> {

    /**
     * 网络请求成功，获取结果
     *
     * @param t    请求结果
     * @param call Retrofit Call
     */
    void success(T t, HttpCall<T> call);

    /**
     * 网络连接错误
     *
     * @param e
     * @param call Retrofit Call
     */
    void networkError(IOException e, HttpCall<T> call);

    /**
     * 未知错误
     *
     * @param e
     * @param call Retrofit Call
     */
    void unexpectedError(Throwable e, HttpCall<T> call);

    /**
     * 请求的响应返回为空
     *
     * @param response
     * @param call     Retrofit Call
     */
    void noContent(Response<?> response, HttpCall<T> call);

    /**
     * 验证错误
     *
     * @param response
     * @param call     Retrofit Call
     */
    void unauthenticated(Response<?> response, HttpCall<T> call);

    /**
     * 客户端错误
     *
     * @param response
     * @param call     Retrofit Call
     */
    void clientError(Response<?> response, HttpCall<T> call);

    /**
     * 服务器错误
     *
     * @param response
     * @param call     Retrofit Call
     */
    void serverError(Response<?> response, HttpCall<T> call);
}
