package com.torneza.middlewarelibrary.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Sends request bodies gzipped (Content-Encoding: gzip), with their exact length.
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        if (original.body() == null || original.header("Content-Encoding") != null) {
            return chain.proceed(original);
        }
        final RequestBody body = original.body();
        final Buffer buffer = new Buffer();
        BufferedSink gzip = Okio.buffer(new GzipSink(buffer));
        body.writeTo(gzip);
        gzip.close();
        RequestBody gzipped = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return buffer.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(buffer.snapshot());
            }
        };
        Request compressed = original.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(original.method(), gzipped)
                .build();
        return chain.proceed(compressed);
    }
}
