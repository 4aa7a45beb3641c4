// Stand-in for the xUtils HttpUtils: the app only makes one with a connection timeout and sends nothing through it.
package com.lidroid.xutils;

public class HttpUtils {

    private final int connTimeout;

    public HttpUtils(int connTimeout) {
        this.connTimeout = connTimeout;
    }
}
