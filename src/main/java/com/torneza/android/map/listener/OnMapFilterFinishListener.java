package com.torneza.android.map.listener;

public interface OnMapFilterFinishListener {
    default void onFilterFinish(java.lang.String p0, java.util.List<com.torneza.android.map.model.FilterBean.CheckFiltersEntity.OptionsEntityBase> p1) {
    }
    default void openFilterDrawer() {
    }
    default void onSubwayOptionSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, double p5, double p6) {
    }
}
