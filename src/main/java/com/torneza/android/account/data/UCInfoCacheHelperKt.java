package com.torneza.android.account.data;

public class UCInfoCacheHelperKt {
    public static String getPhoneNumber() {
        return null;
    }
    public static String getWorkTime() {
        return null;
    }
    public static String getAccountInfo() {
        return null;
    }
    public static String getLevelInfo() {
        return null;
    }
}
