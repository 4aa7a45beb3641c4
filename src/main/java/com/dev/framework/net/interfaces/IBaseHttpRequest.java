package com.dev.framework.net.interfaces;

import com.dev.framework.net.bean.BaseRequestBean;

/**
 * Transport used by HttpProxy. Every request carries a tag; a tag holds at most one live request.
 */
public interface IBaseHttpRequest {

    enum HttpMethod {
        POST, GET
    }

    void sendGet(String tag, String url, BaseRequestBean params, IHttpResult httpResult);

    void sendPost(String tag, String url, BaseRequestBean params, IHttpResult httpResult);

    void sendPostForm(String tag, String url, BaseRequestBean params, IHttpResult httpResult);

    void cancelRequest(String tag);
}
