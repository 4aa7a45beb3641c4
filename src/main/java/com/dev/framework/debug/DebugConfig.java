package com.dev.framework.debug;

import com.dev.framework.debug.log.LogUtil;

/**
 * Also switches LogUtil's printer; HttpConfig.debugEnabled is a separate flag and is not changed
 * here.
 */
public class DebugConfig {

    private static boolean debugEnabled;

    /**
     * 设置 debug 状态
     *
     * @param enable 是否开启
     */
    public static void setDebugEnabled(boolean enable) {
        DebugConfig.debugEnabled = enable;
        LogUtil.setDebugEnabled(enable);
    }

    /**
     * 返回当前 debug 状态
     *
     * @return true  开启
     * false 未开启
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

}
