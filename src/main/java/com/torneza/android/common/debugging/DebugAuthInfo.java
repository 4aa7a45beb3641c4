package com.torneza.android.common.debugging;

public class DebugAuthInfo implements java.io.Serializable {
    private java.lang.String token;

    public java.lang.String getToken() {
        return token;
    }
}
