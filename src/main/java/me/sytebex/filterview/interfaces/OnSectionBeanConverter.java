package me.sytebex.filterview.interfaces;

import java.util.HashMap;
import java.util.List;

/**
 * An entry of a filter section: its name, check state, next level and the search parameters it
 * adds.
 */
public interface OnSectionBeanConverter<T> {

    boolean isChecked();

    void setChecked(boolean checked);

    String getSectionType();

    String getShowName();

    List getNextItems();

    HashMap<String, T> getSearchHash();

    String uniquelyIdentify();

    String uniquelyIdentifyValue();
}
