/*
 * Filter drawer callbacks in which every method has a default that ends up doing nothing.
 * onFilterFinish forwards to onMapFilterFinish, so an implementer can override either one.
 */
package com.torneza.android.map.listener;

import com.torneza.android.map.model.FilterBean;
import java.util.List;

public interface OnMapFilterFinishListener {
    /**
     * An override of onFilterFinish skips onMapFilterFinish unless it calls that method itself.
     */
    default void onFilterFinish(String value, List<FilterBean.CheckFiltersEntity.OptionsEntityBase> list) {
        onMapFilterFinish(value, list);
    }

    /** What the commute map does on the filter's confirm. */
    default void onMapFilterFinish(String value, List<FilterBean.CheckFiltersEntity.OptionsEntityBase> list) {
    }
    default void openFilterDrawer() {
    }
    default void onSubwayOptionSelected(String value, String value2, String value3, String value4, String value5, double value6, double value7) {
    }
}
