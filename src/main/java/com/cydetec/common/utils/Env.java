/*
 * One mutable global flag, false until CommonSdk.init runs.
 */
package com.cydetec.common.utils;

/**
 * 运行环境开关，由{@link CommonSdk#init}按依赖方的调试设置赋值
 */
public final class Env {

    public static boolean DEBUG = false;

    private Env() {
    }
}
