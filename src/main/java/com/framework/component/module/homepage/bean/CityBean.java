/*
 * City entry with a code, a name and an int type, each with a getter and setter, plus two tag
 * strings.
 */
package com.framework.component.module.homepage.bean;

/**
 * A city of the city list.
 */
public class CityBean {

    private String cityCode;
    private String cityName;
    private int type;
    private String baseIndexTag;
    private String suspensionTag;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The two tag fields have setters but no getters, so no method of this class reads them back.
     */
    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }
}
