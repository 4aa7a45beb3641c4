package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class SchollRankBean implements Serializable {
    public int type;
    public int count;
    public String name;
    public String district_name;

    public static SchollRankBean createViewBean(String value, String value2, String value3) {
        return null;
    }
    public static SchollRankBean createDealBean(String value, String value2, String value3) {
        return null;
    }
    public static SchollRankBean createAvaBean(String value, String value2, String value3) {
        return null;
    }
}
