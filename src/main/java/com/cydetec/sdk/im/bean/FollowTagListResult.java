/*
 * Result with FollowTagInfo summaries and a total count; @Keep retains it.
 */
package com.cydetec.sdk.im.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class FollowTagListResult {
    public List<FollowTagInfo> list;
    public int total;
}
