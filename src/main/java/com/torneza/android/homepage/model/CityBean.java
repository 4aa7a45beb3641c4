/*
 * A city entry for an indexed city list, built on the index library's pinyin bean. The target
 * field holds the text to convert to pinyin and is kept equal to the city name by the constructor
 * and setCity. Top cities skip pinyin conversion, and every entry reports that it shows a
 * suspension header.
 */
package com.torneza.android.homepage.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class CityBean extends BaseIndexPinyinBean {
    private boolean isTop;
    private String city;
    private int cityId;

    private String target;//ps:需要转化为拼音的目标字段，可能是name,必须设置

    public CityBean() {
    }

    public CityBean(String city, int cityId) {
        this.city = city;
        this.cityId = cityId;
        this.target = city;
    }

    public String getCity() {
        return city;
    }

    public CityBean setCity(String city) {
        this.city = city;
        this.target = city;
        return this;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public boolean isTop() {
        return isTop;
    }

    public CityBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getTarget() {
        return target;
    }

    /**
     * Replaces the copy of the city name; a later setCity resets it to the name.
     */
    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public boolean isNeedToPinyin() {
        return isTop ? false : true;
    }
}
