/*
 * Carries the suggestion list for a map search text, and defines the SearchSuggestBean row that
 * ORMLite stores in the MapSearchSuggestBean table. Every field of the bean is a database column.
 * Only channel, cityId and history have setters, so code outside this class tags a suggestion with
 * its channel and city, and marks it as history, before it is saved.
 */
package com.torneza.android.map.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/** The map search's suggestions for a text (map/suggestion/index). */
public class MapSearchSugResult implements Serializable {
    private List<SearchSuggestBean> list;

    public List<SearchSuggestBean> getList() {
        return list;
    }

    /** A place to search the map for; the ones picked are kept as the channel's history in the city (MapSearchSugDaoHelper). */
    @DatabaseTable(tableName = "MapSearchSuggestBean")
    public static class SearchSuggestBean implements Serializable {
        /**
         * ORMLite generates this id on insert, so a bean built in code holds 0 until it is created
         * in the table.
         */
        @DatabaseField(generatedId = true)
        private int id;
        @DatabaseField
        private String text;
        @DatabaseField
        private String channel;
        @DatabaseField
        private int cityId;
        @DatabaseField
        private String community_id;
        @DatabaseField
        private double latitude;
        @DatabaseField
        private double longitude;
        @DatabaseField
        private float level;
        @DatabaseField
        private String subway_line_id;
        @DatabaseField
        private String subway_station_id;
        /**
         * A new bean starts false; only setHistory(true) marks it as a kept entry.
         */
        @DatabaseField
        private boolean history;
        @DatabaseField
        private String alias;
        /**
         * Stored as a String column, unlike the int count of a MapSearchResult entry.
         */
        @DatabaseField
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
