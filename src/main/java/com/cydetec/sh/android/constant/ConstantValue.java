package com.cydetec.sh.android.constant;

/**
 * Values shared by the plug-in's screens: the app code of the current city, device-record flags
 * and the owner's data cached while a publish flow runs.
 */
public class ConstantValue {

    /** The city code the requests name ("sh" unless the city changes it). */
    public static String DEFAULT_APP_CODE = "sh";

    /** recordDeviceInfo action: the device receives pushes for the user. */
    public static final int FLAG_ENABLED = 1;
    /** recordDeviceInfo action: the device is unbound. */
    public static final int FLAG_DISABLED = 0;

    public static String CACHED_TOKEN;
    public static String CACHED_PHONE;
    public static String CACHED_USER_ID;

    public static String cachedAccessToken;
    public static String cachedPhone;
    public static String cachedUserId;

    public static String currentCityId;
}
