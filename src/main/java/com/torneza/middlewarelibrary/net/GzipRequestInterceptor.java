package com.torneza.middlewarelibrary.net;

/**
 * Sends request bodies gzipped (Content-Encoding: gzip), with their exact length: the host's name
 * for the dig SDK's interceptor.
 */
public class GzipRequestInterceptor extends com.cydetec.common.dig.interceptor.GzipRequestInterceptor {
}
