package com.torneza.android.account.data;

public class UCInfoCacheHelperKt {
    public static java.lang.String getPhoneNumber() {
        return null;
    }
    public static java.lang.String getWorkTime() {
        return null;
    }
    public static java.lang.String getAccountInfo() {
        return null;
    }
    public static java.lang.String getLevelInfo() {
        return null;
    }
}
