package com.cydetec.plugin.shhomelink;

import android.content.Context;
import android.os.IBinder;

import com.dev.framework.debug.log.LogUtil;
import com.cydetec.sh.android.application.AppApplication;

/**
 *
 * 宿主层通过调用这个类里的create()来实例化插件对象
 * 
 */
public class Entry {

    // 构造方法 通过由插件层暴露出来的服务类Plugin的实例
    // 来启动插件实例化过程
    //参数说明：
    //hostContext-宿主层context
    //classLoader-插件classloader
    public static final IBinder create(Context hostContext,
            ClassLoader classLoader, IBinder host2pluginBinder) {
        // getPluginContext() returns null until this runs. After it runs, it returns the host
        // context.
        long time = System.currentTimeMillis();
        pluginContext = hostContext;

        Plugin plugin = new Plugin(getPluginName(), classLoader);

        // Application初始化
        new AppApplication().initApp();
        LogUtil.logDebug("上海插件初始化Entry结束，共耗时:" + (System.currentTimeMillis() - time));
        return plugin;// 将初始化类返回给宿主applicaton
    }

    public static final String PLUGIN_ENTRY_PACKAGE_PREFIX = "com.cydetec.plugin";

    private static String pluginName;

    private static Context pluginContext;

    public static Context getPluginContext() {
        return pluginContext;
    }

    /**
     * For "com.cydetec.plugin.shhomelink.Entry" this skips the 19 characters of the prefix plus
     * its dot and stops before ".Entry", giving "shhomelink". It depends on this class's package
     * starting with PLUGIN_ENTRY_PACKAGE_PREFIX.
     */
    public static String getPluginName() {
        if (pluginName == null) {
            String entryName = Entry.class.getName();
            pluginName = entryName.substring(
                    PLUGIN_ENTRY_PACKAGE_PREFIX.length() + 1,
                    entryName.lastIndexOf("."));
        }
        return pluginName;
    }

}
