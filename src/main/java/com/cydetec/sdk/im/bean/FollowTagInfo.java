/*
 * One tag summary; Gson reads tagId from the JSON key tag_id.
 */
package com.cydetec.sdk.im.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FollowTagInfo {
    public String tag;
    @SerializedName("tag_id")
    public int tagId;
    public int count;
}
