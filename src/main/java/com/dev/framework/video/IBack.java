package com.dev.framework.video;

/**
 * A page that handles the back key itself.
 */
public interface IBack {

    void onBack(long delay);
}
