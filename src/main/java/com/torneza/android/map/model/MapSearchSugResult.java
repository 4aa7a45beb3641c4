package com.torneza.android.map.model;

import java.io.Serializable;

public class MapSearchSugResult implements Serializable {

    public static class SearchSuggestBean implements Serializable {
        private String text;
        private String channel;
        private int cityId;
        private String community_id;
        private double latitude;
        private double longitude;
        private float level;
        private String subway_line_id;
        private String subway_station_id;
        private boolean history;
        private String alias;
        private String count;

        public String getText() {
            return text;
        }
        public void setChannel(String channel) {
            this.channel = channel;
        }
        public void setCityId(int cityId) {
            this.cityId = cityId;
        }
        public String getCommunity_id() {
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
        public String getSubway_line_id() {
            return subway_line_id;
        }
        public String getSubway_station_id() {
            return subway_station_id;
        }
        public boolean isHistory() {
            return history;
        }
        public void setHistory(boolean history) {
            this.history = history;
        }
        public String getAlias() {
            return alias;
        }
        public String getCount() {
            return count;
        }
    }
}
