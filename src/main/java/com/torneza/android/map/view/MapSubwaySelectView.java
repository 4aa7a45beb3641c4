package com.torneza.android.map.view;

public interface MapSubwaySelectView {
    static com.torneza.android.map.view.MapSubwaySelectView create(android.content.Context p0, java.util.List<com.torneza.bean.CitySubwayInfo> p1, java.lang.Object p2) {
        return null;
    }
    java.lang.String selectStation(java.lang.String p0, java.lang.String p1);
    void show();
    void setSelection(java.lang.String p0, java.lang.String p1);

    public interface SelectSubwayOptionListener {
        default void onSubwayOptionSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, double p5, double p6) {
        }
    }
}
