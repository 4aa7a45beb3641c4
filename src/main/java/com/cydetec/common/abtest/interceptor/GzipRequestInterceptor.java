/*
 * Gzips outgoing request bodies inside an OkHttp interceptor chain. intercept passes through
 * unchanged any request with no body or with a Content-Encoding already set; otherwise it sets
 * Content-Encoding to gzip and replaces the body with gzip wrapped in forceContentLength. gzip
 * streams compressed bytes of unknown length, and forceContentLength runs that stream once into an
 * in-memory buffer so the final body has a fixed length and can be written more than once.
 */
package com.cydetec.common.abtest.interceptor;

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
 * Rewrites requests that have a body and no Content-Encoding yet to send gzipped bodies.
 */
public class GzipRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request originalRequest = chain.request();

        // Leaving an existing Content-Encoding alone keeps a body from being compressed twice or
        // labeled gzip when it is encoded some other way.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), forceContentLength(gzip(originalRequest.body())))
                .build();
        return chain.proceed(compressedRequest);
    }

    /**
     * Use this to add Content-Length when default on chunked transfer encoding
     * is not desired.
     */
    private RequestBody forceContentLength(final RequestBody requestBody)
            throws IOException {
        // The whole compressed body is held in memory, and writeTo runs the gzip step right away,
        // so any error from the source body surfaces during intercept rather than while sending.
        final Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public long contentLength() {
                return buffer.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // snapshot copies the buffer's bytes without consuming them, so a second writeTo,
                // for example on a retry, sends the same bytes again.
                sink.write(buffer.snapshot());
            }
        };
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing flushes the gzip trailer; it also closes the sink passed in, which on
                // this path is forceContentLength's Buffer.
                gzipSink.close();
            }
        };
    }
}
