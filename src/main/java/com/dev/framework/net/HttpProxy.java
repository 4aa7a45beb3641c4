/*
 * Front for issuing requests: a subclass supplies the HttpConfig, init builds the request backend
 * from it, and each get, post, body-post or cancel call goes straight to that backend with its
 * tag. init or setRequest must run before any of them, as the backend is null until then.
 */
package com.dev.framework.net;

import com.dev.framework.net.bean.BaseRequestBean;
import com.dev.framework.net.interfaces.IBaseHttpRequest;
import com.dev.framework.net.interfaces.IHttpResult;

public abstract class HttpProxy {

    protected static volatile HttpProxy instance;

    private IBaseHttpRequest request;

    public void init() {
        request = createHttpService();
    }

    public abstract HttpConfig getHttpConfig();

    /**
     * Builds a RetrofitHttpService from a new getHttpConfig call; override to supply another
     * IBaseHttpRequest.
     */
    public IBaseHttpRequest createHttpService() {
        return new RetrofitHttpService(getHttpConfig());
    }

    public void setRequest(IBaseHttpRequest request) {
        this.request = request;
    }

    public void postRequest(String tag, String url, BaseRequestBean params, final IHttpResult httpResult) {
        request.sendPost(tag, url, params, httpResult);
    }

    /**
     * Sends the bean's own post body with the signed parameters in the URL query, via
     * sendPostForm.
     */
    public void postBodyRequest(String tag, String url, BaseRequestBean params, final IHttpResult httpResult) {
        request.sendPostForm(tag, url, params, httpResult);
    }

    public void getRequest(String tag, String url, BaseRequestBean params, IHttpResult httpResult) {
        request.sendGet(tag, url, params, httpResult);
    }

    public void cancel(String tag) {
        request.cancelRequest(tag);
    }

    /**
     * GET routes to getRequest (sendGet), POST to postRequest (sendPost). Any other method sends
     * nothing and never calls httpResult.
     */
    public void request(IBaseHttpRequest.HttpMethod method, String tag, String url, BaseRequestBean params, IHttpResult httpResult) {
        if (method == IBaseHttpRequest.HttpMethod.GET) {
            getRequest(tag, url, params, httpResult);
        } else if (method == IBaseHttpRequest.HttpMethod.POST) {
            postRequest(tag, url, params, httpResult);
        }
    }
}
