package com.torneza.android.map.listener;

import com.torneza.android.map.model.FilterBean;
import java.util.List;

public interface OnFindHouseClickListener {
    default void onMapFilterFinish(String value, List<FilterBean.CheckFiltersEntity.OptionsEntityBase> list) {
    }
    void onFindHouseClick();
    void onTipConditionClicked();
    default void onTabChecked(int value) {
    }
}
