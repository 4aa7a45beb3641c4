/*
 * The "no limit" option of a section. It shows the fixed label 不限, reports the NOT_CLEAR section
 * type, and contributes no search parameters because getSearchHash returns a new empty map.
 */
package me.sytebex.filterview.bean;

import java.util.HashMap;

import me.sytebex.filterview.type.FilterInfoType;

public class NotClearInfoBean extends BaseFilterConverterBean {
    String name = "不限";

    @Override
    public String getShowName() {
        return name ;
    }

    @Override
    public String getSectionType() {
        return FilterInfoType.NOT_CLEAR;
    }

    @Override
    public HashMap<String, Object> getSearchHash() {
        return new HashMap<>();
    }
}
