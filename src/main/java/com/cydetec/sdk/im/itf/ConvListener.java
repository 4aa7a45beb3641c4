package com.cydetec.sdk.im.itf;

/**
 * Told when the stored conversation list has changed (debounced).
 */
public interface ConvListener {

    void onConvUpdated();
}
