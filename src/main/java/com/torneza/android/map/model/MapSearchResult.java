package com.torneza.android.map.model;

public class MapSearchResult implements java.io.Serializable {
    private java.util.List<com.torneza.android.map.model.MapSearchResult.PoiDetailBean> list;
    private java.lang.String hint;
    private java.lang.String conditionDesc;

    public java.util.List<com.torneza.android.map.model.MapSearchResult.PoiDetailBean> getList() {
        return list;
    }
    public java.lang.String getHint() {
        return hint;
    }
    public java.lang.String getConditionDesc() {
        return conditionDesc;
    }

    public static class PoiDetailBean implements java.io.Serializable {
        private double latitude;
        private double longitude;
        private java.lang.String name;
        private java.lang.String desc;
        private int count;
        private java.lang.String id;
        private java.lang.String timeCost;

        public double getLatitude() {
            return latitude;
        }
        public double getLongitude() {
            return longitude;
        }
        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getDesc() {
            return desc;
        }
        public int getCount() {
            return count;
        }
        public java.lang.String getId() {
            return id;
        }
        public java.lang.String getTimeCost() {
            return timeCost;
        }
    }
}
