package com.module.event;

import android.os.Bundle;

/**
 * Sent when a login finishes; code is the request code the login was started with.
 */
public class LoginEvent extends BaseEvent {

    private final int code;
    /** The extras the login was started with; never null. */
    private final Bundle extras;

    public LoginEvent(int code) {
        this(code, null);
    }

    public LoginEvent(int code, Bundle extras) {
        this.code = code;
        this.extras = extras != null ? extras : new Bundle();
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getCode() {
        return code;
    }
}
