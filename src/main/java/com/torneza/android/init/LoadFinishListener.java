package com.torneza.android.init;

public interface LoadFinishListener {
    default void onLoadFinish() {
    }
    default void e(java.lang.String p0, java.lang.String p1) {
    }
    default void a() {
    }
    default java.lang.String getHomeTarget() {
        return null;
    }
    default void onLoadFinished() {
    }
}
