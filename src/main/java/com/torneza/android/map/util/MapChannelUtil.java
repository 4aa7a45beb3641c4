/*
 * Holds the numeric codes for the map channels and lists the channels the current city supports.
 * getChannelBeans asks the city config for each channel's map config, and for every one present it
 * adds a bean holding a display label, the code and a channel key, in a fixed order.
 * getChannelNames maps those beans to their labels in the same order, so names and beans line up
 * by index.
 */
package com.torneza.android.map.util;

import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图渠道类型；定义该类方便对值管理
 *
 */
public class MapChannelUtil {
    /**
     * Other utilities compare against these codes: MapZoomUtil, MapFilterUtil and MapMarkerUtil
     * all branch on the second-hand code 0, and MapFilterUtil also checks the rent code 200.
     */
    public static final int ERSHOUFANG_CHANNEL = 0;
    public static final int XINFANG_CHANNEL = 1;
    public static final int ZUFANG_CHANNEL = 200;

    /**
     * Empty when the current city has no map config for any channel.
     */
    public static List<String> getChannelNames() {
        List<String> result = new ArrayList<>();
        for (MapChannelBean channelBean : getChannelBeans()) {
            result.add(channelBean.getName());
        }
        return result;
    }

    public static List<MapChannelBean> getChannelBeans() {
        List<MapChannelBean> range = new ArrayList<>();
        // A channel appears only when its map config is non-null. The order is always code 0, then
        // 1, then 200, skipping absent ones.
        if (CityConfigCacheHelper.getInstance().getErshoufangMapConfig() != null) {
            range.add(new MapChannelBean("\u4e8c\u624b\u623f", ERSHOUFANG_CHANNEL, "ershoufang"));
        }
        if (CityConfigCacheHelper.getInstance().getXinfangMapConfig() != null) {
            range.add(new MapChannelBean("\u65b0\u623f", XINFANG_CHANNEL, "xinfang"));
        }
        if (CityConfigCacheHelper.getInstance().getZufangMapConfig() != null) {
            range.add(new MapChannelBean("\u79df\u623f", ZUFANG_CHANNEL, "zufang"));
        }
        return range;
    }

    /** A map channel: its label, its type code and its channel key. */
    public static class MapChannelBean {
        /**
         * All three values are set once in the constructor and never change.
         */
        private final String name;
        private final int type;
        private final String channel;

        public MapChannelBean(String name, int type, String channel) {
            this.name = name;
            this.type = type;
            this.channel = channel;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getChannel() {
            return channel;
        }
    }
}
