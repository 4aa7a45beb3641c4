package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;

/**
 * A protocol for one-off calls: the caller sets the key (and host) and the answer is parsed into
 * the class handed in.
 */
public class BaseProtocolWrap<T> extends MyBaseProtocol<T> {

    private final Class<T> clazz;

    public BaseProtocolWrap(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    protected String getKey() {
        return "";
    }

    @Override
    protected T parseFromJson(String json) {
        return new Gson().fromJson(json, clazz);
    }
}
