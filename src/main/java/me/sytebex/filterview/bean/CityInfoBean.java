/*
 * A filter item for one section of a city, with its type taken from infoType and its child items
 * forming the next cascade level. The overridden getters read only the constructor's values, so
 * the inherited name, map and identity fields set through the base setters have no effect on what
 * this class reports.
 */
package me.sytebex.filterview.bean;

import java.util.HashMap;
import java.util.List;

public class CityInfoBean<T> extends BaseFilterConverterBean {

    private String infoType;
    private String name;
    private List<T> items;
    private boolean isMetro;

    public CityInfoBean(String name, String infoType , List<T> items, boolean isMetro) {
        this.name = name;
        this.infoType = infoType ;
        this.items = items;
        this.isMetro = isMetro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public String getSectionType() {
        return infoType ;
    }

    @Override
    public String getShowName() {
        return this.name;
    }

    /**
     * Returns the constructor's list directly; it is null if null was passed.
     */
    @Override
    public List getNextItems() {
        return items;
    }

    /**
     * Builds a new map on each call with the single key isDiTieFang set to isMetro. For example,
     * true gives {isDiTieFang=true}.
     */
    @Override
    public HashMap<String, Object> getSearchHash() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("isDiTieFang", isMetro);
        return hashMap;
    }

    /**
     * The identity key is the literal text "infoType" and the value is the section type, so beans
     * with the same infoType report the same identity pair.
     */
    @Override
    public String uniquelyIdentify() {
        return "infoType";
    }

    @Override
    public String uniquelyIdentifyValue() {
        return infoType ;
    }


}
