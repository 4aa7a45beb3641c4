package com.module.event;

/**
 * Sent when a login finishes; code is the request code the login was started with.
 */
public class LoginEvent extends BaseEvent {

    private final int code;

    public LoginEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
