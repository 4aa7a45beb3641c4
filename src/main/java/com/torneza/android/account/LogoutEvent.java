/*
 * Empty marker event posted on the default EventBus by FindPasswordActivity's logout listener.
 */
package com.torneza.android.account;

public class LogoutEvent {

    public LogoutEvent() {

    }
}
