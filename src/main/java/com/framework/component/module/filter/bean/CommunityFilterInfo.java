/*
 * Carries a city code and name, plus four lists of SorlCode entries for sort, sale average price,
 * tags and house year, on top of whatever BaseFilterConverterBean provides. Some fields use
 * snake_case names, but every accessor uses camelCase, so callers use getCityName or getHouseYear
 * rather than the field names. Each list stays null until its setter is called, so callers must
 * check for null before iterating.
 */
package com.framework.component.module.filter.bean;

import com.cydetec.sh.android.bean.SorlCode;

import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class CommunityFilterInfo extends BaseFilterConverterBean {
    private String cityCode;
    private String city_name;

    private List<SorlCode> sort;
    private List<SorlCode> sale_avg_price;
    private List<SorlCode> tags;
    private List<SorlCode> house_year;


    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Returns the field city_name; the accessor name differs from the field name, as it does for
     * sale_avg_price and house_year.
     */
    public String getCityName() {
        return city_name;
    }

    public void setCityName(String city_name) {
        this.city_name = city_name;
    }

    public List<SorlCode> getSort() {
        return sort;
    }

    public void setSort(List<SorlCode> sort) {
        this.sort = sort;
    }

    public List<SorlCode> getSaleAvgPrice() {
        return sale_avg_price;
    }

    public void setSaleAvgPrice(List<SorlCode> sale_avg_price) {
        this.sale_avg_price = sale_avg_price;
    }

    public List<SorlCode> getTags() {
        return tags;
    }

    public void setTags(List<SorlCode> tags) {
        this.tags = tags;
    }

    public List<SorlCode> getHouseYear() {
        return house_year;
    }

    public void setHouseYear(List<SorlCode> house_year) {
        this.house_year = house_year;
    }
}
