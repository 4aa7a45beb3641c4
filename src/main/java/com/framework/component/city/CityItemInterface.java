/*
 * Contract for city list items: a display string plus a grouping key.
 */
package com.framework.component.city;

public interface CityItemInterface {

    /**
     * 用于显示数据
     * @return
     */
    public String getDisplayInfo();

    /**
     * 用于分组的字段
     * @return
     */
    public String getItemForIndex();
}
