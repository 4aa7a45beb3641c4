package com.torneza.android.map.model;

public class MapSearchSugResult implements java.io.Serializable {

    public static class SearchSuggestBean implements java.io.Serializable {
        private java.lang.String text;
        private java.lang.String channel;
        private int cityId;
        private java.lang.String community_id;
        private double latitude;
        private double longitude;
        private float level;
        private java.lang.String subway_line_id;
        private java.lang.String subway_station_id;
        private boolean history;
        private java.lang.String alias;
        private java.lang.String count;

        public java.lang.String getText() {
            return text;
        }
        public void setChannel(java.lang.String p0) {
            this.channel = p0;
        }
        public void setCityId(int p0) {
            this.cityId = p0;
        }
        public java.lang.String getCommunity_id() {
            return community_id;
        }
        public double getLatitude() {
            return latitude;
        }
        public double getLongitude() {
            return longitude;
        }
        public float getLevel() {
            return level;
        }
        public java.lang.String getSubway_line_id() {
            return subway_line_id;
        }
        public java.lang.String getSubway_station_id() {
            return subway_station_id;
        }
        public boolean isHistory() {
            return history;
        }
        public void setHistory(boolean p0) {
            this.history = p0;
        }
        public java.lang.String getAlias() {
            return alias;
        }
        public java.lang.String getCount() {
            return count;
        }
    }
}
