package com.torneza.android.init;

/**
 * Told once when the init stage it was registered for with {@link InitHelper} has finished.
 * {@link InitHelper} calls {@link #onLoadFinish()}; callers that implement {@link #onLoadFinished()}
 * instead are reached through the default bridge.
 */
public interface LoadFinishListener {
    default void onLoadFinish() {
        onLoadFinished();
    }

    default void onLoadFinished() {
    }
}
