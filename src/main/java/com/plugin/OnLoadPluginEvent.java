/*
 * Callbacks for plugin loading; onLoaded receives null when installation fails.
 */
package com.plugin;

public interface OnLoadPluginEvent {
    void onLoadStart();
    void onLoaded(Class<?> clazz);
}
