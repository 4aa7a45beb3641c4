package com.cydetec.sdk.im.net.api;

import android.text.TextUtils;

/**
 * Base URL of the image server for a server environment (IMParam.serverEnv). The system property
 * "cydetec.image.base_url", when set, replaces them all (e.g. a server on this machine).
 */
public class ImageUri {

    public static final int SERVER_ENV_ONLINE = 1;
    public static final int SERVER_ENV_TEST = 2;
    public static final int SERVER_ENV_DEV = 3;

    public static final String SERVER_DOMAIN = "https://image.company.example/";
    public static final String TEST_SERVER_DOMAIN = "http://image-test.company.example/";
    public static final String DEV_SERVER_DOMAIN = "https://image-dev.company.example/";

    public static String getUriBase(int serverEnv) {
        String override = System.getProperty("cydetec.image.base_url");
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        switch (serverEnv) {
            case SERVER_ENV_ONLINE:
                return SERVER_DOMAIN;
            case SERVER_ENV_TEST:
                return TEST_SERVER_DOMAIN;
            case SERVER_ENV_DEV:
                return DEV_SERVER_DOMAIN;
            default:
                throw new RuntimeException("Illegal serverEnv " + serverEnv + ", see ImageUri.SERVER_ENV_*");
        }
    }
}
