package com.cydetec.sh.android.utils;

/**
 * The "unread push messages" mark of a user, kept with the plug-in's cached values.
 */
public class PushDBUtils {

    /** 1 when the user has unread push messages, else 0. */
    public static int queryUnReadMsgFlag(String clientId) {
        return SharedPreferenceUtils.getShareDateInt("push_unread_" + clientId, 0);
    }
}
