package me.sytebex.social_share.util;

/**
 * The share SDK keys LJShareAPI was initialised with.
 */
public class ShareConstants {

    public static String qqAppId;
    public static String qqAppKey;
    public static String wxAppId;
    public static String wxAppSecret;
}
