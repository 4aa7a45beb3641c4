/*
 * Wraps a host context so that class loading, resources, assets and the package name answer for
 * the plug-in. The theme and everything else still come from the base context through
 * ContextThemeWrapper. The class loader, resources and package name are fixed at construction.
 */
package com.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/**
 * Context of a plug-in loaded from a zip: the host context with the plug-in's class loader,
 * resources and package name.
 */
public class MyPluginContext extends ContextThemeWrapper {
    private final ClassLoader mClassLoader;
    private final Resources mResources;
    private final String mPackageName;

    public MyPluginContext(Context base, int themeResId, ClassLoader classLoader, Resources resources, String packageName) {
        super(base, themeResId);
        mClassLoader = classLoader;
        mResources = resources;
        mPackageName = packageName;
    }

    @Override
    public ClassLoader getClassLoader() {
        return mClassLoader;
    }

    @Override
    public Resources getResources() {
        return mResources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets are read through the plug-in's resources, so asset files come from the plug-in
        // package.
        return mResources.getAssets();
    }

    @Override
    public String getPackageName() {
        return mPackageName;
    }
}
