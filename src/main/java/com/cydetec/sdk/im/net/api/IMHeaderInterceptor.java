/*
 * Signs every outgoing IM request. It collects a protocol version, a server-adjusted timestamp and
 * the app id, token and device id from IMParam, merges in the query parameters of a GET or the
 * fields of a form-encoded POST, and MD5-hashes the sorted key=value pairs ending in the app key.
 * The hash and the collected values are then added as request headers, plus a User-Agent when one
 * is configured.
 */
package com.cydetec.sdk.im.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.cydetec.common.utils.base.HashUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.sdk.im.util.UserConfigSP;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class IMHeaderInterceptor implements Interceptor {

    private static final String PROTOCAL_VERSION = "1.1";

    private Context mContext;
    private IMParam mParam;

    public IMHeaderInterceptor(Context context, IMParam imParam) {
        this.mContext = context;
        this.mParam = imParam;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // A TreeMap keeps keys sorted, so the string hashed in getSignatureValue does not depend
        // on header or parameter order.
        SortedMap<String, String> signatureParams = new TreeMap<>();

        Map<String, String> headers = getSignatureHeaders();
        signatureParams.putAll(headers);

        if ("GET".equalsIgnoreCase(request.method())) {
            Map<String, String> getParams = getHttpGetParams(request.url());
            // Parameters are put after the headers, so a parameter sharing a header's name
            // overrides it in the signature while the header itself is still sent.
            signatureParams.putAll(getParams);
        } else if ("POST".equalsIgnoreCase(request.method())) {
            RequestBody requestBody = request.body();
            // Only form-encoded bodies are signed; multipart or raw bodies add nothing beyond the
            // headers.
            if (requestBody != null && requestBody instanceof FormBody) {
                Map<String, String> postParams = getHttpPostParams((FormBody)requestBody);
                signatureParams.putAll(postParams);
            }
        }

        if (mParam != null) {
            String signature = getSignatureValue(signatureParams, mParam.appKey);
            // The User-Agent is added after signing, so it is sent but never part of the hashed
            // string.
            headers.put("Cydetec-Im-Signature", signature);
            if (!TextUtils.isEmpty(mParam.ua)) {
                headers.put("User-Agent", mParam.ua);
            }
        }

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // addHeader appends, so any same-named header already on the request stays alongside
            // this one.
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        return chain.proceed(builder.build());
    }

    private String getSignatureValue(SortedMap<String, String> params, String appKey) {
        // Example: params {b=2, a=1} with key K build "a=1&b=2&", then "a=1&b=2K" once the last
        // ampersand is replaced, and that string is hashed. The map always holds at least the
        // version and timestamp, so the key is always appended.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }

        // Replace the trailing "&" with the app key before hashing
        int ampersandIndex = sb.lastIndexOf("&");
        if (ampersandIndex > -1) {
            sb.deleteCharAt(ampersandIndex);
            sb.append(appKey);
        }

        return HashUtil.md5(sb.toString());
    }

    private Map<String, String> getHttpGetParams(HttpUrl httpUrl) {
        Map<String, String> map = new HashMap<>();

        Set<String> queryParameterNames = httpUrl.queryParameterNames();
        if (!CollectionUtil.isEmpty(queryParameterNames)) {
            for (String queryName : queryParameterNames) {
                // queryParameter returns only the first value of a repeated name, so later repeats
                // are not signed.
                String value = httpUrl.queryParameter(queryName);
                map.put(queryName, value);
            }
        }

        return map;
    }

    private Map<String, String> getHttpPostParams(FormBody formBody) {
        Map<String, String> map = new HashMap<>();

        int count = formBody.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // A repeated form field name keeps only its last value.
                map.put(formBody.name(i), formBody.value(i));
            }
        }

        return map;
    }

    private Map<String, String> getSignatureHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cydetec-Im-Protocal-Version", PROTOCAL_VERSION);

        long nowTime = System.currentTimeMillis();
        // Adds the stored server time difference to the device clock before stamping the request.
        long timestamp = nowTime + UserConfigSP.getInstance(mContext).getServerTimeDifference();
        headers.put("Cydetec-Im-Timestamp", timestamp + "");

        if (mParam != null) {
            // Empty or null values are omitted, so they appear neither in the headers nor in the
            // signature.
            if (!TextUtils.isEmpty(mParam.appId)) {
                headers.put("Cydetec-App-Id", mParam.appId);
            }

            if (!TextUtils.isEmpty(mParam.token)) {
                headers.put("Cydetec-Access-Token", mParam.token);
            }

            if (!TextUtils.isEmpty(mParam.deviceId)) {
                headers.put("Cydetec-Device-Id", mParam.deviceId);
            }
        }

        return headers;
    }

}
