package com.module.chat.callback;

/**
 * Chat操作Callback
 */

public interface ChatCallback<T> {

    /**
     * 返回结果
     *
     * @param resultObject 数据对象
     */
    void onSuccess(T resultObject);

    /**
     * 出错
     *
     * @param error 错误信息
     */
    void onError(ChatError error);

}
