/*
 * Wraps the default EventBus so a plugin's registrations and posts are also reported to Factory
 * under the plugin's name. init must run first: until sPluginName is set, register, unregister and
 * post act only on the local EventBus. register adds the subscriber before reading its type names,
 * and unregister reads them before removing it, because getTypeNames reads them from EventBus's
 * registry.
 */
package com.cydetec.i.eventbus;

import com.cydetec.i.Factory;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 封装EventBus接口，使插件之间的通信采用EventBus方式
 */

public class PluginEventBus {

    private static String sPluginName;

    public static String sEventBusServiceName;

    public static final String EVENTBUS_SERVICE_PRIFIX = "eventbus_service";

    public static void init(String pluginName) {
        sPluginName = pluginName;
        // For example init("shhomelink") gives "eventbus_service_shhomelink", the name
        // Plugin.query compares against.
        sEventBusServiceName = EVENTBUS_SERVICE_PRIFIX + "_" + sPluginName;
    }

    public static String getPluginName() {
        return sPluginName;
    }

    public static String getsEventBusServiceName() {
        return sEventBusServiceName;
    }

    public static void register(Object subscriber) {
        if (subscriber != null) {
            EventBus.getDefault().register(subscriber);
            if (sPluginName != null) {
                String[] typeNames = EventBusUtil.getTypeNames(subscriber);
                if (typeNames != null) {
                    Factory.register(sPluginName, typeNames);
                }
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null) {
            if (sPluginName != null) {
                String[] typeNames = EventBusUtil.getTypeNames(subscriber);
                if (typeNames != null) {
                    Factory.unregister(sPluginName, typeNames);
                }
            }
            // Must follow getTypeNames, which finds no types once the subscriber is removed.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
        // Only non-null events are forwarded to Factory.
        if (sPluginName != null && event != null) {
            Factory.post(sPluginName, event);
        }
    }

}
