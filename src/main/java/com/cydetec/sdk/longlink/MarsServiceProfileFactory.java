package com.cydetec.sdk.longlink;

/**
 * Creates the MarsServiceProfile of one environment.
 */
public interface MarsServiceProfileFactory {

    MarsServiceProfile createMarsServiceProfile();
}
