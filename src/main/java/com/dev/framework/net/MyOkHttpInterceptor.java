/*
 * OkHttp interceptor that copies each entry of the config's params map into a header of every
 * request it handles, reading the map anew per request so entries added later, such as the
 * Authorization token, apply to the next call.
 */
package com.dev.framework.net;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MyOkHttpInterceptor implements Interceptor {
    HttpConfig config;

    public MyOkHttpInterceptor(HttpConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        if (config.getParams() != null && config.getParams().size() > 0) {
            Iterator<Map.Entry<String, Object>> iterator1 = config.getParams().entrySet().iterator();
            Map.Entry<String, Object> entry;
            String k;
            Object v;
            while (iterator1.hasNext()) {
                entry = iterator1.next();
                k = entry.getKey().toString();
                v = entry.getValue();
                // Null values are skipped; header() replaces any existing header of that name
                // rather than adding a second.
                if (v != null) {
                    builder.header(k, v.toString());
                }
            }
        }

        Request request = builder.build();
        return chain.proceed(request);
    }
}
