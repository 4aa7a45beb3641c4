package com.torneza.android.map.view;

import android.content.Context;
import com.torneza.bean.CitySubwayInfo;
import java.util.List;

public interface MapSubwaySelectView {
    static MapSubwaySelectView create(Context context, List<CitySubwayInfo> list, Object value) {
        return null;
    }
    String selectStation(String value, String value2);
    void show();
    void setSelection(String value, String value2);

    public interface SelectSubwayOptionListener {
        default void onSubwayOptionSelected(String value, String value2, String value3, String value4, String value5, double value6, double value7) {
        }
    }
}
