/*
 * Stores one saved house search: the query, location picks and filter choices, mostly as raw ids
 * or values plus display text. getTitle joins the query and location names, getEditionsHistroy
 * joins the filter display texts, and isEmpty checks only the display texts, so raw values alone
 * still count as empty. Being serializable, a history entry can be persisted or passed whole.
 */
package com.torneza.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录 -- 过滤器筛选条件
 */
public class SearchHouseConditionsHistory implements Serializable {

    /**
     * Fixed version so saved histories still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    public String group_type;

    public String queryStr;

    /**
     * Integer rather than int, so null can mean the bound was not set.
     */
    public Integer min_house_year;
    public Integer max_house_year;
    public String min_price;
    public String max_price;
    public String district_id;
    public String district_name;
    public String bizcircle_id;
    public String bizcircle_name;
    public String subway_line_id;
    public String subway_line_name;
    public String subway_station_id;
    public String subway_station_name;
    public String room_count;
    public String min_area;
    public String max_area;
    public String tags;
    public String floor_level;
    public String decoration;
    public String orientation;
    public List<HouseTypeFilterBean> houseTypes;
    public String room_countStr;
    public String price;
    public String area;
    public String tagStrs;
    public String floor_levelStr;
    public String house_year;
    public String orientationStr;
    public String decoration_str;
    public ArrayList<FilterMoreOptionsBean> isSelected;

    /**
     * Joins non-empty queryStr, district_name, bizcircle_name, subway_line_name and
     * subway_station_name in that order, each followed by ", "; for example queryStr "A" and
     * district_name "B" build "A, B, ".
     */
    public String getTitle() {
        StringBuilder sb = new StringBuilder();
        // TextUtils.isEmpty treats both null and "" as empty, so unset fields are skipped.
        if (!TextUtils.isEmpty(this.queryStr)) {
            sb.append(this.queryStr).append(", ");
        }

        if (!TextUtils.isEmpty(this.district_name)) {
            sb.append(this.district_name).append(", ");
        }
        if (!TextUtils.isEmpty(this.bizcircle_name)) {
            sb.append(this.bizcircle_name).append(", ");
        }
        if (!TextUtils.isEmpty(this.subway_line_name)) {
            sb.append(this.subway_line_name).append(", ");
        }
        if (!TextUtils.isEmpty(this.subway_station_name)) {
            sb.append(this.subway_station_name).append(", ");
        }
        // Cuts the trailing two-character separator, turning "A, B, " into "A, B"; when nothing
        // was appended the result is null, not an empty string.
        return TextUtils.isEmpty(sb.toString()) ? null : sb.toString().substring(0, sb.length() - 2);
    }

    /**
     * Same pattern over price, area, room_countStr, tagStrs, orientationStr, floor_levelStr and
     * house_year in that order; decoration_str is not part of it.
     */
    public String getEditionsHistroy() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.price)) {
            sb.append(this.price).append(", ");
        }
        if (!TextUtils.isEmpty(this.area)) {
            sb.append(this.area).append(", ");
        }
        if (!TextUtils.isEmpty(this.room_countStr)) {
            sb.append(this.room_countStr).append(", ");
        }
        if (!TextUtils.isEmpty(this.tagStrs)) {
            sb.append(this.tagStrs).append(", ");
        }
        if (!TextUtils.isEmpty(this.orientationStr)) {
            sb.append(this.orientationStr).append(", ");
        }

        if (!TextUtils.isEmpty(this.floor_levelStr)) {
            sb.append(this.floor_levelStr).append(", ");
        }

        if (!TextUtils.isEmpty(this.house_year)) {
            sb.append(this.house_year).append(", ");
        }

        // As in getTitle, the last ", " is cut and an empty builder gives null.
        return TextUtils.isEmpty(sb.toString()) ? null : sb.toString().substring(0, sb.length() - 2);
    }

    /**
     * True only when all twelve display texts are empty; fields such as min_price, district_id or
     * houseTypes are not checked, so they can be set on an object that still reports empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(queryStr)
                &&TextUtils.isEmpty(floor_levelStr)
                &&TextUtils.isEmpty(house_year)
                &&TextUtils.isEmpty(tagStrs)
                &&TextUtils.isEmpty(area)
                &&TextUtils.isEmpty(orientationStr)
                &&TextUtils.isEmpty(room_countStr)
                &&TextUtils.isEmpty(price)
                &&TextUtils.isEmpty(district_name)
                &&TextUtils.isEmpty(bizcircle_name)
                &&TextUtils.isEmpty(subway_line_name)
                &&TextUtils.isEmpty(subway_station_name);
    }
}
