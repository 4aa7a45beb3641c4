/*
 * Retrofit-backed request backend. Each send method cancels any earlier call with the same tag,
 * builds a parameter map from the request bean, adds cityCode and request_ts, signs it, enqueues a
 * String call through BaseApi and stores the call under its tag. A callback acts only if its call
 * is still the stored one; it then drops the tag, maps the outcome to onSuccess or onFailed and
 * records it with RecordRequestManager.
 */
package com.dev.framework.net;

import android.app.Activity;
import android.text.TextUtils;

import com.dev.framework.componet.ActivityManager;
import com.dev.framework.componet.FrameworkApplication;
import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.api.BaseApi;
import com.dev.framework.net.bean.BaseRequestBean;
import com.dev.framework.net.bean.BaseResponseBean;
import com.dev.framework.net.interfaces.HttpUtil;
import com.dev.framework.net.interfaces.IHttpErrorResponse;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.record.RecordRequestManager;
import com.dev.framework.util.SignatureUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitHttpService<T> extends HttpService {
    Retrofit retrofit;
    BaseApi api;

    public RetrofitHttpService(HttpConfig config) {
        super(config);
        // Retrofit rejects a base URL whose path does not end in '/'. The scalars converter makes
        // every call yield the raw response body as a String, which handleSuccess parses itself.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(createClient())
                .addConverterFactory(ScalarsConverterFactory.create()) //支持String类型的返回值
                .build();

        api = createApi(BaseApi.class);
    }

    public <T> T createApi(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }


    public OkHttpClient createClient() {
        return new OkHttp().createClient(getConfig());
    }

    @Override
    public void sendGet(final String tag, final String url, final BaseRequestBean params, final IHttpResult httpResult) {
        // Cancels and forgets an earlier call with this tag, so its callbacks later fail
        // isActiveCall and are ignored; only the newest call per tag reports.
        cancelRequest(tag);
        Map<String, Object> paramMap = params.getParams();
        // An explicit, non-empty params map wins; otherwise HttpUtil.beanToMap(params) supplies
        // it.
        Map<String, Object> map = (paramMap == null || paramMap.size() == 0) ? HttpUtil.beanToMap(params) : paramMap;

        map = fillParams(map);
        // Must follow fillParams: request_ts joins the map before the sorted map is signed, and
        // any token goes into the config params, not into map.
        addSignatureToken(tag, map);

        Call<String> call = api.getWithQuery(getConfig().getParams(), url, map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                handleResponse(call, tag, response, httpResult);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleFailure(call, tag, t, httpResult);
            }
        });
        // This stored object is what isActiveCall compares each callback's call against.
        putRequest(tag, call);
    }

    @Override
    public void sendPost(final String tag, final String url, final BaseRequestBean params, final IHttpResult httpResult) {
        cancelRequest(tag);
        Map<String, Object> paramMap = params.getParams();
        Map<String, Object> map = (paramMap == null || paramMap.size() == 0) ? HttpUtil.beanToMap(params) : paramMap;

        map = fillParams(map);
        addSignatureToken(tag, map);
        Call<String> call = api.postForm(getConfig().getParams(), url, map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                handleResponse(call, tag, response, httpResult);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleFailure(call, tag, t, httpResult);
            }
        });
        putRequest(tag, call);
    }

    @Override
    public void sendPostForm(final String tag, final String url, final BaseRequestBean params, final IHttpResult httpResult) {
        cancelRequest(tag);

        // The content must be of the Java type matching the body kind or the cast throws
        // ClassCastException; a null kind matches no branch and leaves requestBody null.
        Object body = params.getPostBodyContent();
        PostBodyType bodyType = params.getPostBodyType();
        RequestBody requestBody = null;
        if (bodyType.getBodyType() == PostBodyTypeEnum.String) {
            requestBody = FormBody.create(MediaType.parse(bodyType.getContentType()), (String)body);
        } else if (bodyType.getBodyType() == PostBodyTypeEnum.ByteArray) {
            requestBody = FormBody.create(MediaType.parse(bodyType.getContentType()), (byte[])body);
        } else if (bodyType.getBodyType() == PostBodyTypeEnum.File) {
            requestBody = FormBody.create(MediaType.parse(bodyType.getContentType()), (File)body);
        }

        Map<String, Object> paramMap = params.getParams();
        Map<String, Object> map = (paramMap == null || paramMap.size() == 0) ? HttpUtil.beanToMap(params) : paramMap;

        map = fillParams(map);
        addSignatureToken(tag, map);

        // Sorting by key gives a stable query order, e.g. {b=2, a=1} puts a before b; the signed
        // parameters travel in the URL while the body carries the content.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.putAll(map);
        String s = HttpUtil.buildQueryString(treeMap, true);
        String url2 = url + "?" + s;

        Call<String> call = api.postWithBody(getConfig().getParams(), url2, requestBody);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                handleResponse(call, tag, response, httpResult);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleFailure(call, tag, t, httpResult);
            }
        });

        putRequest(tag, call);

    }

    /**
     * True only when the stored call for the tag is this very instance. With no stored call, this
     * call is cancelled and ignored; a call replaced by a newer request with the same tag is
     * ignored too.
     */
    private boolean isActiveCall(Call<String> call, String tag) {
        if (!hasRequest(tag)) {
            call.cancel();
            return false;
        }
        Call<String> activeCall = (Call<String>) getRequest(tag);
        return activeCall == call;
    }

    /**
     * A 2xx response goes to handleSuccess. Any other status reaches onFailed, when a callback is
     * given, with the HTTP status and reason phrase and is recorded, after 401 is logged or 402 is
     * reported to the current activity if it implements IHttpErrorResponse.
     */
    private void handleResponse(Call<String> call, String tag, Response<String> response, IHttpResult httpResult) {
        if (isActiveCall(call, tag)) {
            // Dropping the tag before the callback runs lets a new request with the same tag,
            // issued from inside the callback, be stored without cancelling anything.
            removeRequest(tag);
            if (response.isSuccessful()) {
                handleSuccess(tag, response.body(), httpResult);
                RecordRequestManager.getInstance().recordSuccess(response);
            } else {
                if (response.code() == HttpEnum.VERIFY_SIGNATURE_FAILED.getCode()) {
                    LogUtil.logWithDefaultTag("请求" + tag + HttpEnum.VERIFY_SIGNATURE_FAILED.getMessage());
                } else if (response.code() == HttpEnum.HTTP_ERROR_INVALID_TOKEN.getCode()) {
                    Activity activity = ActivityManager.getCurrentActivity();
                    if (activity != null && activity instanceof IHttpErrorResponse) {
                        IHttpErrorResponse iHttpErrorResponse = (IHttpErrorResponse) activity;
                        HttpCode code = new HttpCode(HttpEnum.HTTP_ERROR_INVALID_TOKEN.getCode(), HttpEnum.HTTP_ERROR_INVALID_TOKEN.getMessage());
                        iHttpErrorResponse.onError(code);
                    }
                }
                HttpCode code = new HttpCode();
                code.setErrCode(response.code());
                code.setErrMessage(response.message());
                if (httpResult != null) {
                    httpResult.onFailed(code);
                }
                RecordRequestManager.getInstance().recordFailureCode(call, code);
            }
        }
    }

    /**
     * Covers transport errors and cancellation. A call cancelled by cancelRequest is no longer the
     * stored one, so the caller is not told; an active call's failure reaches onFailed as 20005
     * with the throwable's message and is recorded as 10001.
     */
    private void handleFailure(Call<String> call, String tag, Throwable t, IHttpResult httpResult) {
        if (isActiveCall(call, tag)) {
            removeRequest(tag);
            handleException(tag, t.getMessage(), httpResult);
            RecordRequestManager.getInstance().recordFailureCode(call, new HttpCode(HttpEnum.HTTP_ERROR_DEFAULT.getCode(), HttpEnum.HTTP_ERROR_DEFAULT.getMessage()));
        }
    }

    @Override
    public void cancelRequest(String tag) {
        if (hasRequest(tag)) {
            Call<String> call = (Call<String>) getRequest(tag);
            if (!call.isCanceled()) {
                call.cancel();
            }
            LogUtil.logWithDefaultTag("去除重复请求:" + tag);
        }
        super.cancelRequest(tag);
    }


    /**
     * Nothing happens without a callback, not even parsing. The callback's declared result type
     * picks the path: String gets the raw body; a BaseResponseBean reaches onSuccess only when its
     * errno is 0, otherwise onFailed with errno, status as message and error, e.g. errno 5 gives
     * HttpCode 5; any other type goes straight to onSuccess.
     */
    public void handleSuccess(String tag, String string, IHttpResult httpResult) {
        if (httpResult != null) {
            try {
                Type type = getResultType(httpResult);
                if (type == String.class) {
                    httpResult.onSuccess(string);
                } else {
                    Object object = HttpUtil.fromJson(string, type);
                    if (object instanceof BaseResponseBean) {
                        int errno = ((BaseResponseBean) object).getErrno();
                        String errmsg = ((BaseResponseBean) object).getStatus();
                        String error = ((BaseResponseBean) object).getError();
                        if (errno == HttpEnum.HTTP_SUCCESS.getCode()) {
                            httpResult.onSuccess(object);
                        } else {
                            notifyFailed(tag, errno, errmsg, error, httpResult);
                        }
                    } else {
                        httpResult.onSuccess(object);
                    }
                }
            } catch (Exception e) {
                // Reflection and parse errors land here, as do exceptions thrown by the callback's
                // own onSuccess, which then also receives onFailed with code 20005.
                e.printStackTrace();
                handleException(tag, e.getMessage(), httpResult);
            }
        }
    }

    public void handleException(String tag, String message, IHttpResult httpResult) {
        notifyFailed(tag, HttpEnum.HTTP_ERROR_EXCEPTION.getCode(), message, null, httpResult);
    }

    /**
     * Starts from the default HttpCode and overwrites its code and message; error stays null for
     * exception failures.
     */
    private void notifyFailed(String tag, int code, String message, String error, IHttpResult httpResult) {
        HttpCode code1 = new HttpCode();
        code1.setErrCode(code);
        code1.setErrMessage(message);
        code1.setError(error);
        if (httpResult != null) {
            httpResult.onFailed(code1);
        }
    }

    /**
     * Copies only entries with a non-empty key and non-null value into a new map, leaving the
     * caller's map untouched, then adds cityCode from the config when absent, even if that value
     * is null. Example: {page=1, q=null} becomes {page=1, cityCode=config city}.
     */
    public Map<String, Object> fillParams(Map<String, Object> params) {
        Map<String, Object> params2 = new HashMap<>();
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        Map.Entry<String, Object> entry;
        String k;
        Object v;
        while (iterator.hasNext()) {
            entry = iterator.next();
            k = entry.getKey();
            v = entry.getValue();
            if (!TextUtils.isEmpty(k) && v != null) {
                params2.put(k, v);
            }
        }
        if (!params2.containsKey(HttpConfig.cityCodeKey)) {
            params2.put(HttpConfig.cityCodeKey, getConfig().getCityCode());
        }
        return params2;
    }

    private void addSignatureToken(String tag, Map<String, Object> body) {
        if (body == null) {
            body = new HashMap<>();
        }
        // Keeps a caller-supplied timestamp; otherwise adds whole seconds, e.g. 5432100 ms becomes
        // 5432.
        if (!body.containsKey("request_ts")) {
            body.put("request_ts", System.currentTimeMillis() / 1000);
        }
        // A pending cache replaces signing for this one request: its entries are merged into the
        // config params and the cache emptied, so the next request signs again.
        if (hasCacheParams()) {
            applyCacheParams();
            clearCache();
        } else {
            // The signature covers every body entry, request_ts included, in key order; the
            // elapsed signing time is logged in milliseconds.
            TreeMap<String, Object> sortedParams = new TreeMap<>();
            sortedParams.putAll(body);
            String beforeTimeStampAddSign = HttpUtil.buildQueryString(sortedParams, false);
            long beforeTs = System.currentTimeMillis();
            LogUtil.logWithDefaultTag("tag为：" + tag + "开始添加token,开始时间:" + beforeTimeStampAddSign);
            String token = SignatureUtil.getSignature(FrameworkApplication.getInstance(), beforeTimeStampAddSign, HttpConfig.isDebugEnabled());
            LogUtil.logWithDefaultTag("tag为：" + tag + "添加token" + " 消耗时间:" + (System.currentTimeMillis() - beforeTs));
            // Stored in the shared config params, so it is passed to every later API call until
            // replaced.
            addParam("Authorization", token);
        }

    }
}
