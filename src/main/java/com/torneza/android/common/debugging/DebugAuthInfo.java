/*
 * Holds a single token string, which is read through its getter and never set here.
 */
package com.torneza.android.common.debugging;

import java.io.Serializable;

public class DebugAuthInfo implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
