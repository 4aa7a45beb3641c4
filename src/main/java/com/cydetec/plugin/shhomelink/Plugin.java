/*
 * Binder object the host receives for this plugin. Constructing it initialises PluginFramework
 * with the plugin name and class loader. query returns a new PluginEventBusImpl only when asked
 * for this plugin's EventBus service name.
 */
package com.cydetec.plugin.shhomelink;

import android.os.IBinder;

import com.cydetec.i.PluginFramework;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.i.eventbus.PluginEventBusImpl;
import com.cydetec.loader2.IPlugin;

/**
 * 
 * 插件对外接口实现类，供宿主层调用
 * 
 */
public class Plugin extends IPlugin.Stub {

    public Plugin(String pluginName,ClassLoader classLoader) {
        PluginFramework.init(pluginName, classLoader);
    }

    //query方法用于查询宿主需要使用的服务类。
    //例如，在eventbus框架中，是通过调用query(PluginEventBus.getsEventBusServiceName())
    //来设置插件和宿主之间的通信。
    @Override
    public IBinder query(String serviceName) {
        // PluginEventBus.init must have run, or the service name is null, nothing matches and
        // query returns null.
        if (serviceName != null && serviceName.equals(PluginEventBus.getsEventBusServiceName())) {
            return new PluginEventBusImpl();
        }
        return null;
    }
}
