package com.torneza.android.map.listener;

public interface OnFindHouseClickListener {
    java.util.List<java.lang.String> UIUtils = null;

    default void onFindHouseClick() {
    }
    void onMapFilterFinish(java.lang.String p0, java.util.List<com.torneza.android.map.model.FilterBean.CheckFiltersEntity.OptionsEntityBase> p1);
    void onTipConditionClicked();
    java.lang.String queryObject(java.lang.String p0, java.lang.String p1);
    void uploadMapPv();
    void uploadMapLeave(long p0);
    void onFilterFinish(java.lang.String p0, java.util.List<com.torneza.android.map.model.FilterBean.CheckFiltersEntity.OptionsEntityBase> p1);
    default void uploadMapFilter(java.util.List<com.torneza.android.map.model.FilterBean.CheckFiltersEntity.OptionsEntityBase> p0) {
    }
    default void onTabChecked(int p0) {
    }
    default java.util.List<java.lang.String> getChannels() {
        return null;
    }
    default java.lang.String getErshouMapConfig() {
        return null;
    }
    default java.lang.String getNewHouseMapConfig() {
        return null;
    }
    default void dip2px(int p0) {
    }
    default java.lang.String getCityCenter() {
        return null;
    }
    default void uploadMapSearch(java.lang.String p0, java.lang.Object p1, boolean p2, boolean p3) {
    }
    default java.lang.String buildCommuteAction(java.lang.String p0, int p1, int p2) {
        return null;
    }
    default void onSubwayOptionSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, double p5, double p6) {
    }
    default java.lang.String getCityId() {
        return null;
    }
    default java.lang.String buildSubwayAction(java.lang.String p0, java.lang.String p1) {
        return null;
    }
}
