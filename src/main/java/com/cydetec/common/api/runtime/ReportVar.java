package com.cydetec.common.api.runtime;

import java.lang.reflect.Method;

/**
 * The host's report methods (static, (int, String)), bound by PluginFramework when the host has them.
 */
public final class ReportVar {

    public static Method reportLog;
    public static Method reportStatus;

    private ReportVar() {
    }
}
