package com.torneza.android.secondhouse;

import java.io.Serializable;

public class SecondHouseCacheHelper {
    public static SecondHouseCacheHelper.InstanceBean getInstance() {
        return null;
    }

    public static class InstanceBean implements Serializable {
        private String filterConfigData;

        public String loadFilterData() {
            return null;
        }
        public String getFilterConfigData() {
            return filterConfigData;
        }
    }
}
