package com.torneza.android.secondhouse;

public class SecondHouseCacheHelper {
    public static com.torneza.android.secondhouse.SecondHouseCacheHelper.InstanceBean getInstance() {
        return null;
    }

    public static class InstanceBean implements java.io.Serializable {
        private java.lang.String filterConfigData;

        public java.lang.String loadFilterData() {
            return null;
        }
        public java.lang.String getFilterConfigData() {
            return filterConfigData;
        }
    }
}
