/*
 * Holds extra filter choices as public strings, several paired with a display twin (decorationStr,
 * hoNameStr, labelsStr, floor_level_str), plus a house-year range.
 */
package com.torneza.bean;

import java.io.Serializable;

public class FilterMoreInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String It;
    public String area;
    public String decoration;
    public String decorationStr;
    public String floor_level;
    public String floor_level_str;
    public String heatingType;
    public String hoName;
    public String hoNameStr;
    public String house_year;
    public String labels;
    public String labelsStr;
    public String maxBuildingArea;
    /**
     * This is Integer rather than int, so the bound can stay null instead of defaulting to 0; the
     * same holds for min_house_year.
     */
    public Integer max_house_year;
    public String minBuildingArea;
    public Integer min_house_year;
    public String orderType;
}
