/*
 * Carries a loaded plugin class together with the listener to notify, so a background load can
 * hand both to the main-thread handler in one message object.
 */
package com.plugin;

public class LoadPluginInfo {
    private Class<?> clazz;
    private OnLoadPluginEvent listener;

    public LoadPluginInfo(Class<?> clazz, OnLoadPluginEvent listener) {
        this.clazz = clazz;
        this.listener = listener;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public OnLoadPluginEvent getListener() {
        return listener;
    }

    public void setListener(OnLoadPluginEvent listener) {
        this.listener = listener;
    }
}
