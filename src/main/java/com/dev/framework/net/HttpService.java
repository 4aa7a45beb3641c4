package com.dev.framework.net;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.interfaces.IBaseHttpRequest;
import com.dev.framework.net.interfaces.IHttpResult;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks in-flight requests by tag, at most one per tag; a later putRequest with the same tag
 * replaces the earlier entry.
 */
public abstract class HttpService<T> implements IBaseHttpRequest {
    public static final String CANCEL_REQUEST_PREFIX = "CANCEL_REQUEST_";
    Map<String, Object> requests;
    private HttpConfig config;

    public HttpService(HttpConfig config) {
        this.config = config;
        this.requests = new HashMap<>();
    }

    public HttpConfig getConfig() {
        return config;
    }

    public boolean hasRequest(String tag) {
        return requests.containsKey(tag);
    }

    public Object getRequest(String tag) {
        return requests.get(tag);
    }

    public void addParam(String k, Object v) {
        config.addParam(k, v);
    }

    public boolean hasCacheParams() {
        return this.config.cache != null && this.config.cache.size() > 0;
    }

    public void clearCache() {
        this.config.clearCache();;
    }

    public void applyCacheParams() {
        // Copies cache entries into config params, overwriting equal keys; a null cache is ignored
        // by addParams.
        this.config.addParams(this.config.cache);
    }

    public void putRequest(String tag, Object object) {
        requests.put(tag, object);
    }

    public void removeRequest(String tag) {
        // Removing an absent tag changes nothing apart from the log line.
        LogUtil.logWithDefaultTag("destroy:" + tag);
        requests.remove(tag);
    }

    @Override
    public void cancelRequest(String tag) {
        // Only forgets the tag here; RetrofitHttpService also stops the stored call.
        removeRequest(tag);
    }

    /**
     * Reads the type argument of the first interface the callback class implements: an anonymous
     * IHttpResult<UserBean> gives UserBean, IHttpResult<List<UserBean>> gives the parameterized
     * List. A raw first interface is resolved by getRawResultType; no interfaces throws
     * ArrayIndexOutOfBoundsException.
     */
    public Type getResultType(IHttpResult result) throws Exception {
        Class clazz = result.getClass();
        if (!(clazz.getGenericInterfaces()[0] instanceof ParameterizedType)) {
            return getRawResultType(clazz);
        }
        ParameterizedType parameterizedType = (ParameterizedType) clazz.getGenericInterfaces()[0];
        Type[] type = parameterizedType.getActualTypeArguments();
        Type beanType = type[0];
        if (beanType instanceof ParameterizedType) {
            return beanType;
        } else {
            return (Class) type[0];
        }
    }

    /**
     * A callback written as a raw IHttpResult hands its result to a one-argument method of its own (e.g. handleResponse(Bean)); that argument's type is the result type. Without such
     * a method the body is handed on as String.
     */
    private Type getRawResultType(Class clazz) {
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getParameterTypes().length == 1
                    && !method.getName().equals("onSuccess") && !method.getName().equals("onFailed")
                    && !method.isSynthetic()) {
                return method.getGenericParameterTypes()[0];
            }
        }
        return String.class;
    }
}
