/*
 * Holds channel name constants used for push subscriptions.
 */
package com.module.push.util;

public class PushChannel {

    /**
     * 订阅Channel
     */
    public static final String USER = "user";

}
