package com.cydetec.sh.android.protocol;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request of the plug-in: host + key (the path) with GET parameters, POST form fields and
 * headers. The body is parsed by the subclass on a worker thread; the listener hears the result on
 * the main thread.
 */
public abstract class MyBaseProtocol<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HashMap<String, Object> getmap = new HashMap<String, Object>();
    private HashMap<String, Object> postMap = new HashMap<String, Object>();
    private Map<String, String> headerMap = new HashMap<String, String>();
    private LoadCallBackListener<T> listener;
    private String tag;
    private Call call;
    private String key;
    private String host;

    /** Path of the request under the host. */
    protected abstract String getKey();

    protected abstract T parseFromJson(String json);

    /** Root of the request; the plug-in's API root unless a protocol names another. */
    protected String getHost() {
        return APICommon.BASE_URL;
    }

    /** The query string, "?k=v&k2=v2" from the GET map ("" when empty). */
    protected String getParames() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : getmap.entrySet()) {
            if (e.getValue() == null) continue;
            sb.append(sb.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }

    protected String getUrl() {
        String host = !TextUtils.isEmpty(this.host) ? this.host : getHost() == null ? "" : getHost();
        String key = this.key != null ? this.key : getKey() == null ? "" : getKey();
        if (host.endsWith("/") && key.startsWith("/")) key = key.substring(1);
        else if (!host.isEmpty() && !host.endsWith("/") && !key.startsWith("/")) host = host + "/";
        return host + key;
    }

    public void loadFromNetGet() {
        execute(new Request.Builder().url(getUrl() + getParames()).get());
    }

    public void loadFromNetPost() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : postMap.entrySet()) {
            if (e.getValue() != null) body.add(e.getKey(), String.valueOf(e.getValue()));
        }
        String params = getParames();
        execute(new Request.Builder().url(getUrl() + params).post(body.build()));
    }

    /**
     * Runs the POST on the calling thread and returns the parsed body, or null on any failure.
     * Callers run it off the main thread.
     */
    public T loadFromPost() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : postMap.entrySet()) {
            if (e.getValue() != null) body.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Request.Builder rb = new Request.Builder().url(getUrl() + getParames()).post(body.build());
        addHeaders(rb);
        try {
            Response response = CLIENT.newCall(rb.build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) return null;
                return parseFromJson(response.body().string());
            } finally {
                response.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void addHeaders(Request.Builder rb) {
        for (Map.Entry<String, String> e : headerMap.entrySet()) {
            if (e.getValue() != null) rb.header(e.getKey(), e.getValue());
        }
        // the signed-in user's session, the same login cookie the web pages get (CookieUtils)
        LoginResultInfo user = Utils.getLoginResultInfo();
        if (user != null && user.access_token != null && !headerMap.containsKey("Cookie")) {
            rb.header("Cookie", "sh_access_token=" + user.access_token);
        }
        if (tag != null) rb.tag(tag);
    }

    private void execute(Request.Builder rb) {
        addHeaders(rb);
        final Request request;
        try {
            request = rb.build();
        } catch (IllegalArgumentException e) {
            deliverError();
            return;
        }
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) deliverError();
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        deliverError();
                        return;
                    }
                    String json = response.body().string();
                    T result;
                    try {
                        result = parseFromJson(json);
                    } catch (RuntimeException e) {
                        result = null;
                    }
                    final T r = result;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onLoadSuccess(r);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLoadError();
            }
        });
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public void setonCallBackListener(LoadCallBackListener<T> listener) {
        this.listener = listener;
    }

    public LoadCallBackListener<T> getCallbackListener() {
        return listener;
    }

    /** Drops the listener, so a late answer reaches no screen that is gone. */
    public void removeCallBack() {
        listener = null;
    }

    public void cancelRequest() {
        listener = null;
        if (call != null) call.cancel();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public HashMap<String, Object> getGetmap() {
        return getmap;
    }

    /** Takes the caller's map itself when it is a HashMap, so later changes to it go along. */
    public void setGetmap(Map<String, Object> getmap) {
        this.getmap = getmap instanceof HashMap ? (HashMap<String, Object>) getmap
                : getmap == null ? new HashMap<String, Object>() : new HashMap<String, Object>(getmap);
    }

    public HashMap<String, Object> getPostMap() {
        return postMap;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    /** Sets the path for protocols whose path is chosen by the caller. */
    public void setKey(String key) {
        this.key = key;
    }

    /** Sets the root for a request that goes to another server than getHost() names. */
    public void setHost(String host) {
        this.host = host;
    }
}
