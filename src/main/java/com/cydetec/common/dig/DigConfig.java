package com.cydetec.common.dig;

import android.support.annotation.NonNull;

/**
 * Where and how a dig client uploads.
 */
public interface DigConfig {

    /**
     * @return the URL the batches are posted to (absolute, or relative to the dig base URL)
     */
    @NonNull
    String getServerType();

    /**
     * @return true to log the requests to logcat
     */
    boolean isPrintLogCat();
}
