package com.torneza.android.schoolhouse.model;

public class SchollRankBean implements java.io.Serializable {
    public int type;
    public int count;
    public java.lang.String name;
    public java.lang.String district_name;

    public static com.torneza.android.schoolhouse.model.SchollRankBean createViewBean(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        return null;
    }
    public static com.torneza.android.schoolhouse.model.SchollRankBean createDealBean(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        return null;
    }
    public static com.torneza.android.schoolhouse.model.SchollRankBean createAvaBean(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        return null;
    }
}
