package com.dev.framework.net.interfaces;

import com.dev.framework.net.bean.BaseRequestBean;

/**
 * Request contract. Every call carries a tag, and cancelRequest uses that tag to find the requests
 * to cancel.
 */
public interface IHttpRequest {

    /**
     * http请求的方式
     *
     */
    public enum HttpMethod {
        POST, GET
    }

    /**
     * http get请求
     *
     * @param url
     * @param tag
     * @param params
     * @param callBack
     */
    public void httpGet(final String url, final String tag,final BaseRequestBean params,
                           final IHttpResult callBack);

    /**
     * http Post请求
     *
     * @param url
     * @param tag
     * @param params
     * @param callBack
     */
    public void httpPost(final String url, final String tag, final BaseRequestBean params,
                            final IHttpResult callBack);

    /**
     * Cancels requests that were started with this tag through httpGet or httpPost.
     */
    public void cancelRequest(String tag);

}
