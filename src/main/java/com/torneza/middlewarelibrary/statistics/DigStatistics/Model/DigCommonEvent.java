package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * A click or view event of a page area, with where it happened and one extra value.
 */
public class DigCommonEvent {
    private final String page_area;
    private String location;
    private String extra1;

    public DigCommonEvent(String pageArea) {
        this.page_area = pageArea;
    }

    public String getPage_area() {
        return page_area;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }
}
