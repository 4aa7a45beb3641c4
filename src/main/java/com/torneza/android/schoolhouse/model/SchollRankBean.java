package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

/**
 * One row of the school home's ranking card: type 0 average price, 1 deals, 2 views (the unit
 * that SchoolRankCard's rows append), count, school name and district name.
 */
public class SchollRankBean implements Serializable {
    public int type;
    public int count;
    public String name;
    public String district_name;

    public static SchollRankBean createViewBean(String name, String count, String districtName) {
        return create(2, name, count, districtName);
    }
    public static SchollRankBean createDealBean(String name, String count, String districtName) {
        return create(1, name, count, districtName);
    }
    public static SchollRankBean createAvaBean(String name, String count, String districtName) {
        return create(0, name, count, districtName);
    }

    /** The count comes as the source number's text ("52000.0" for an average price). */
    private static SchollRankBean create(int type, String name, String count, String districtName) {
        SchollRankBean bean = new SchollRankBean();
        bean.type = type;
        bean.name = name;
        bean.count = (int) Double.parseDouble(count);
        bean.district_name = districtName;
        return bean;
    }
}
