/*
 * Payload of queryUserBanStatus: ban maps each ucid to its ban flag, and Gson fills banMsg from
 * ban_msg.
 */
package com.cydetec.sdk.im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class BanResult {
    // ucid，是否被封禁
    public Map<String, Boolean> ban;
    @SerializedName("ban_msg")
    public String banMsg;
}
