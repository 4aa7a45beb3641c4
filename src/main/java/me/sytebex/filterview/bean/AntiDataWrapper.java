/*
 * Bundles one city-info bean with a list of filter items so they travel together, as in
 * TabContainerAction.bindData. Both getters create an empty value on first read and keep it, so
 * they never return null, even after a setter was given null.
 */
package me.sytebex.filterview.bean;

import java.util.ArrayList;
import java.util.List;

public class AntiDataWrapper {

    private AntiCityInfoBean cityInfo;
    private List<BaseFilterConverterBean> filterItems ;


    public AntiCityInfoBean getCityInfo() {
        if (this.cityInfo == null) {
            this.cityInfo = new AntiCityInfoBean();
        }
        return cityInfo;
    }

    public void setCityInfo(AntiCityInfoBean cityInfo) {
        this.cityInfo = cityInfo;
    }

    public List<BaseFilterConverterBean> getFilterItems() {
        if (filterItems == null) {
            filterItems = new ArrayList<>();
        }
        return filterItems;
    }

    public void setFilterItems(List<BaseFilterConverterBean> filterItems) {
        this.filterItems = filterItems;
    }
}
