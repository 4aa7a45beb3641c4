/*
 * Serializable result of a map house search: a list of point entries plus a hint and a condition
 * description. Each PoiDetailBean holds a position, a name, a description, an int count, an id and
 * a timeCost text. The rental presenters pass a whole result to handleSearchResult, and LJMarker
 * can take its position from one entry.
 */
package com.torneza.android.map.model;

import java.io.Serializable;
import java.util.List;

public class MapSearchResult implements Serializable {
    private List<MapSearchResult.PoiDetailBean> list;
    private String hint;
    private String conditionDesc;

    /**
     * May be null, since nothing here replaces a missing list with an empty one.
     */
    public List<MapSearchResult.PoiDetailBean> getList() {
        return list;
    }
    public String getHint() {
        return hint;
    }
    public String getConditionDesc() {
        return conditionDesc;
    }

    public static class PoiDetailBean implements Serializable {
        private double latitude;
        private double longitude;
        private String name;
        private String desc;
        private int count;
        private String id;
        private String timeCost;

        public double getLatitude() {
            return latitude;
        }
        public double getLongitude() {
            return longitude;
        }
        public String getName() {
            return name;
        }
        public String getDesc() {
            return desc;
        }
        public int getCount() {
            return count;
        }
        public String getId() {
            return id;
        }
        public String getTimeCost() {
            return timeCost;
        }
    }
}
