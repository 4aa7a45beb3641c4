package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * The two lines of text the server answers a submitted edit with.
 */
public class RespResult implements Serializable {

    private String message;
    private String message2;

    public String getMessage() {
        return message;
    }

    public String getMessage2() {
        return message2;
    }
}
