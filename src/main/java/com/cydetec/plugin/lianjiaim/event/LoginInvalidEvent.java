package com.cydetec.plugin.lianjiaim.event;

/**
 * The IM says the login is no longer valid.
 */
public class LoginInvalidEvent {
}
