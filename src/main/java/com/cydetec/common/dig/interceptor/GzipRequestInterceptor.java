/*
 * OkHttp interceptor that gzip-compresses outgoing request bodies and adds a Content-Encoding:
 * gzip header. intercept wraps the body in a streaming gzip body, and forceContentLength then
 * writes it once into an in-memory buffer, so the request carries a known Content-Length. Requests
 * with no body, or that already declare an encoding, pass through unchanged.
 */
package com.cydetec.common.dig.interceptor;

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

public class GzipRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Skipping requests that already set Content-Encoding keeps a body from being compressed
        // twice.
        if ((originalRequest.body() == null) || (originalRequest.header("Content-Encoding") != null)) {
            return chain.proceed(originalRequest);
        }

        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), forceContentLength(gzip(originalRequest.body())))
                .build();
        return chain.proceed(compressedRequest);
    }

    /**
     * Compression runs here, eagerly, while the request is being built, and the whole compressed
     * body is held in memory.
     */
    private RequestBody forceContentLength(final RequestBody body) throws IOException {
        // 自定义RequestBody
        final Buffer buffer = new Buffer();

        // 将body写入buffer中
        body.writeTo(buffer);

        return new RequestBody() {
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
                // snapshot copies the bytes without draining the buffer, so the body can be
                // written again, for example on a retry.
                sink.write(buffer.snapshot());
            }
        };
    }

    /**
     * gzip 压缩 RequestBody
     *
     * @param body 原始body
     * @return gzip压缩后的body
     */
    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // -1 marks the length as unknown, since it is only known after compression has
                // run.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing writes the gzip trailer; without it the compressed output would be
                // incomplete.
                gzipSink.close();
            }
        };
    }
}
