package com.cydetec.sdk;

import com.cydetec.sdk.im.IMManager;

/**
 * Entry of the IM SDK.
 */
public final class IM {

    private IM() {
    }

    public static IMManager getInstance() {
        return IMManager.getInstance();
    }
}
