package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

/**
 * Told when the app comes to the foreground (its first activity starts) and leaves it.
 */
public interface AppStartStopCallback {

    void onAppStart();

    void onAppStop();
}
