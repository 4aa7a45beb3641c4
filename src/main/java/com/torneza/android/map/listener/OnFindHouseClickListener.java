package com.torneza.android.map.listener;

public interface OnFindHouseClickListener {
    default void onMapFilterFinish(java.lang.String p0, java.util.List<com.torneza.android.map.model.FilterBean.CheckFiltersEntity.OptionsEntityBase> p1) {
    }
    void onFindHouseClick();
    void onTipConditionClicked();
    default void onTabChecked(int p0) {
    }
}
