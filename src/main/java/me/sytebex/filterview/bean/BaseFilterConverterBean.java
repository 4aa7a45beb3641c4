/*
 * Base selectable filter item for OnSectionBeanConverter. It carries a checked flag, a display
 * name, a search-parameter map and an identifying key/value pair, all held in fields with empty or
 * false defaults. Subclasses such as CityInfoBean and NotClearInfoBean override the getters to
 * supply their own type, name and search map in place of these fields.
 */
package me.sytebex.filterview.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.interfaces.OnSectionBeanConverter;
import me.sytebex.filterview.type.FilterInfoType;

public class BaseFilterConverterBean<T> implements Serializable, OnSectionBeanConverter<T> {

    /**
     * The field is public, so code can read or write it directly or through isChecked and
     * setChecked; both reach the same value.
     */
    public boolean  isChecked = false;

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String getSectionType() {
        return FilterInfoType.DEFAULT;
    }

    private String showName = "";

    @Override
    public String getShowName() {
        return showName;
    }

    /**
     * Null here means the item has no next level of items.
     */
    @Override
    public List getNextItems() {
        return null;
    }

    private HashMap<String, T> hashMap = new HashMap<>();

    @Override
    public HashMap<String, T> getSearchHash() {
        return hashMap;
    }

    /**
     * Both default to empty strings rather than null until the setters are called.
     */
    private String uniquelyIdentify = "";
    private String uniquelyIdentifyValue = "";

    @Override
    public String uniquelyIdentify() {
        return uniquelyIdentify;
    }

    @Override
    public String uniquelyIdentifyValue() {
        return uniquelyIdentifyValue;
    }

    public void setUniquelyIdentify(String uniquelyIdentify) {
        this.uniquelyIdentify = uniquelyIdentify;
    }

    public void setUniquelyIdentifyValue(String uniquelyIdentifyValue) {
        this.uniquelyIdentifyValue = uniquelyIdentifyValue;
    }

    public void setHashMap(HashMap<String, T> hashMap) {
        this.hashMap = hashMap;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
