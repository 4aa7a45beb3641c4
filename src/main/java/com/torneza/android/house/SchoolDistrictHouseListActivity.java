package com.torneza.android.house;

public class SchoolDistrictHouseListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public static void start(com.torneza.android.schoolhouse.activity.NewCommunityListActivity p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.Integer p4, boolean p5) {
    }
}
