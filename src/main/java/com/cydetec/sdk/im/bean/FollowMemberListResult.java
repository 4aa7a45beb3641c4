/*
 * Result with a list of ShortUserInfo members and a total count; @Keep retains it.
 */
package com.cydetec.sdk.im.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class FollowMemberListResult {
    public List<ShortUserInfo> list;
    public int total;
}
