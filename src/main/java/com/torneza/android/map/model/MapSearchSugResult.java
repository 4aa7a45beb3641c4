package com.torneza.android.map.model;

public class MapSearchSugResult implements java.io.Serializable {

    public static class SearchSuggestBean implements java.io.Serializable {
        private java.lang.CharSequence text;
        private java.lang.String channel;
        private int cityId;
        private java.lang.CharSequence community_id;
        private double latitude;
        private double longitude;
        private float level;
        private java.lang.CharSequence subway_line_id;
        private java.lang.CharSequence subway_station_id;
        private boolean history;
        private java.lang.CharSequence alias;
        private java.lang.String count;

        public java.lang.CharSequence getText() {
            return text;
        }
        public void setChannel(java.lang.String p0) {
            this.channel = p0;
        }
        public void setCityId(int p0) {
            this.cityId = p0;
        }
        public java.lang.CharSequence getCommunity_id() {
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
        public java.lang.CharSequence getSubway_line_id() {
            return subway_line_id;
        }
        public java.lang.CharSequence getSubway_station_id() {
            return subway_station_id;
        }
        public boolean isHistory() {
            return history;
        }
        public void setHistory(boolean p0) {
            this.history = p0;
        }
        public java.lang.CharSequence getAlias() {
            return alias;
        }
        public java.lang.String getCount() {
            return count;
        }
    }
}
