/*
 * ChatCallback that ignores both results and errors, for calls whose outcome is not needed.
 */
package com.module.chat.callback;

/**
 * 一些特殊操作不关注返回的ChatCallback
 */

public class SimpleChatCallback<T> implements ChatCallback<T> {


    @Override
    public void onSuccess(T resultObject) {

    }

    @Override
    public void onError(ChatError error) {

    }

}
