/*
 * Maps string keys to Boolean values in the field follow.
 */
package com.cydetec.sdk.im.bean;

import android.support.annotation.Keep;

import java.util.Map;

@Keep
public class FollowStatusResult {
    public Map<String, Boolean> follow;
}
