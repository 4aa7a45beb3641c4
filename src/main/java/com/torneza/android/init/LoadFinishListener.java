package com.torneza.android.init;

/** Told once when the init stage it was registered for with {@link InitHelper} has finished. */
public interface LoadFinishListener {
    void onLoadFinish();
}
