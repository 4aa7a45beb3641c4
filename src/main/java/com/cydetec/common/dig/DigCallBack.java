package com.cydetec.common.dig;

/**
 * Result of one upload, on the main thread.
 */
public interface DigCallBack {

    /** Every batch was accepted. */
    void success();

    void error(Throwable throwable);
}
