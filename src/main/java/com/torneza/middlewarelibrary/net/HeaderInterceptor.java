/*
 * Copies the fields of a form body into a map, signs the full URL together with those fields, and
 * sends the request on with the headers set. Any other body kind adds nothing to the signature, so
 * only the URL's query parameters cover it.
 */
package com.torneza.middlewarelibrary.net;

import android.text.TextUtils;

import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.net.utils.SignUtil;
import com.torneza.middlewarelibrary.util.BasicInfoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's headers to each API request: User-Agent, the request signature (Authorization,
 * over the query and form parameters) and the user's access token when logged in.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Duplicate form names keep the last value. For example, a=1&a=2 is signed as a=2.
        Map<String, String> formParams = new HashMap<String, String>();
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                formParams.put(body.name(i), body.value(i));
            }
        }
        // header() replaces any existing value of the same name, so each header is sent exactly
        // once.
        Request.Builder builder = request.newBuilder()
                .header("User-Agent", BasicInfoUtil.getUserAgent())
                .header("Authorization", SignUtil.sign(request.url().toString(), formParams));
        String token = BaseSharedPreferences.getInstance().getToken();
        // A null or empty token leaves the header out, so logged-out requests carry no
        // Access-Token.
        if (!TextUtils.isEmpty(token)) {
            builder.header("Access-Token", token);
        }
        return chain.proceed(builder.build());
    }
}
