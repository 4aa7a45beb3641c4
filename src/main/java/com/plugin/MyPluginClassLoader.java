/*
 * Class loader for a plugin archive that searches the plugin before the host app and falls back to
 * the host loader.
 */
package com.plugin;

import dalvik.system.DexClassLoader;

public class MyPluginClassLoader extends DexClassLoader {
    private ClassLoader fallbackLoader;

    public MyPluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        // Delegating to parent.getParent() skips the host loader, so a class present in both
        // resolves to the plugin's copy.
        super(dexPath, optimizedDirectory, librarySearchPath, parent.getParent());
        fallbackLoader = parent;
    }

    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        Class<?> clazz = null;
        try {
            clazz = super.loadClass(className, resolve);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (clazz == null) {
            clazz = fallbackLoader.loadClass(className);
        }
        return clazz;
    }
}
