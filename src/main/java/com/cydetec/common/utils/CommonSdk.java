/*
 * Stores the application context and sets Env.DEBUG; a null dependency leaves debug off.
 */
package com.cydetec.common.utils;

import android.content.Context;

import com.cydetec.common.utils.init.CommonSdkDependency;

/**
 * 通用库入口，须在使用其他工具前初始化
 */
public final class CommonSdk {

    private CommonSdk() {
    }

    public static void init(Context context, CommonSdkDependency dependency) {
        // Each call runs again and overwrites both values.
        ContextHolder.init(context);
        Env.DEBUG = dependency != null && dependency.isDebug();
    }
}
