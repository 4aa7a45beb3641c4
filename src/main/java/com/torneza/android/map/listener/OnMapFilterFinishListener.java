package com.torneza.android.map.listener;

public interface OnMapFilterFinishListener {
    java.util.List<java.lang.String> UIUtils = null;

    default void dip2px(int p0) {
    }
    void onFilterFinish(java.lang.String p0, java.util.List<com.torneza.android.map.model.FilterBean.CheckFiltersEntity.OptionsEntityBase> p1);
    void openFilterDrawer();
    void onSubwayOptionSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, double p5, double p6);
    default void uploadSubwaySelectEvent(java.lang.String p0) {
    }
}
