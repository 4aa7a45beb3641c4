/*
 * Registry entry for an installed plugin, pairing the class loader that reads its code with the
 * context that exposes its resources; PluginManger stores one per plugin package name.
 */
package com.plugin;

public class PluginInfo {
    private ClassLoader classLoader;
    private MyPluginContext context;

    public PluginInfo(ClassLoader classLoader, MyPluginContext context) {
        this.classLoader = classLoader;
        this.context = context;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public MyPluginContext getContext() {
        return context;
    }

    public void setContext(MyPluginContext context) {
        this.context = context;
    }
}
