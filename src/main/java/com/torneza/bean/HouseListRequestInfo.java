/*
 * Collects the parameters of a house-list query as public fields: place ids, price, area and year
 * ranges, a bounding box given by minimum and maximum latitude and longitude, paging, sort, tags
 * and flags. Most values are strings, and the Integer fields can be left null where an int would
 * default to 0. clone gives callers a copy they can change.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HouseListRequestInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    public String bizcircle_id;
    public String building_type;
    public String channel;
    public String city_id;
    public String community_id;
    /**
     * This is the only field that is neither a String nor an Integer.
     */
    public SearchHouseConditionsHistory conditionsHistory;
    public String decoration;
    public String decoration_type;
    public String district_id;
    public String floor_level;
    public String group_type;
    public String heating_type;
    public String house_code;
    public Integer is_history;
    public Integer is_subway_house;
    public Integer is_suggestion;
    public Integer limit_count;
    public Integer limit_offset;
    public String max_area;
    public Integer max_house_year;
    public String max_latitude;
    public String max_longitude;
    public String max_price;
    public String middle_school_id;
    public String min_area;
    public Integer min_house_year;
    public String min_latitude;
    public String min_longitude;
    public String min_price;
    public String orientation;
    public String property_type;
    public String property_year_type;
    public String query_str;
    public String room_count;
    public String school_id;
    public String school_level;
    public String sort;
    public String subway_line_id;
    public String subway_line_name;
    public String subway_station_id;
    public String tags;

    /** A copy that the caller may change without touching this request. */
    @Override
    public HouseListRequestInfo clone() {
        try {
            // Object.clone copies each field as it is. Strings and Integers cannot be changed, but
            // both copies refer to the same conditionsHistory object, so any change made inside it
            // shows through either copy.
            return (HouseListRequestInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable; the AssertionError keeps
            // the checked exception out of the signature.
            throw new AssertionError(e);
        }
    }
}
