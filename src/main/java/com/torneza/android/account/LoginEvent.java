/*
 * Empty marker event posted on the default EventBus by finishLogin.
 */
package com.torneza.android.account;

public class LoginEvent {

    public LoginEvent() {

    }
}
